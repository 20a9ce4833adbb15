package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;

import java.util.List;

/**
 * Wraps AppService calls whose answers feed the screens and pickers.
 */
public class AppServiceRepository extends AbstractRepository<AppService> {

    public AppServiceRepository(Context context) {
        super(context, AppService.class);
    }

    /** The stations by pk and name. */
    public void stations(OnSuccessListener<List<UniqueObject>> listener) {
        enqueueArray(service.fetchStations(DEFAULT_PLATFORM, getUserToken()), new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }
}
