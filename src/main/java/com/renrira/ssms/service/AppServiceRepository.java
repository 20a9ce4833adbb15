package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.List;

/**
 * AppService calls whose answers feed pickers.
 */
public class AppServiceRepository extends AbstractRepository<AppService> {

    public AppServiceRepository(Context context) {
        super(context, AppService.class);
    }

    /** The stations by pk and name. */
    public void stations(OnSuccessListener<List<UniqueObject>> listener) {
        enqueueArray(service.fetchStations(DEFAULT_PLATFORM, getUserToken()), array -> {
            List<UniqueObject> stations = new Gson().fromJson(array, new TypeToken<List<UniqueObject>>() {
            }.getType());
            listener.onSuccess(CollectionsUtil.emptyOrList(stations));
        });
    }
}
