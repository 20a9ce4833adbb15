/*
 * Loads the pick points for the signed-in user and hands them on as a list.
 */
package com.renrira.ssms.transport.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;

import java.util.List;

/**
 * Transport data for the app's pickers.
 */
public class TransportRepository extends AbstractRepository<TransportService> {

    public TransportRepository(Context context) {
        super(context, TransportService.class);
    }

    public void pickPoints(OnSuccessListener<List<UniqueObject>> listener) {
        // The call carries the default platform and the token from getUserToken. The anonymous
        // TypeToken subclass keeps List<UniqueObject> at runtime, so the array answer can be
        // parsed into that list.
        enqueueArray(service.pickPoints(DEFAULT_PLATFORM, getUserToken()), new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }
}
