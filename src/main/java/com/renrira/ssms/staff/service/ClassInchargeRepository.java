/*
 * Fetches the class in-charge list using the repository's default platform and the signed-in
 * user's token. The JSON array is turned into ClassIncharge objects and handed to the listener.
 */
package com.renrira.ssms.staff.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.staff.model.ClassIncharge;

import java.util.List;

/** The class sections with their in-charge staff. */
public class ClassInchargeRepository extends AbstractRepository<AppService> {

    public ClassInchargeRepository(Context context) {
        super(context, AppService.class);
    }

    public void classInchargeList(OnSuccessListener<List<ClassIncharge>> listener) {
        // The anonymous TypeToken subclass keeps the generic List<ClassIncharge> type at runtime,
        // so the converter can build a typed list.
        enqueueArray(service.classInchargeList(DEFAULT_PLATFORM, getUserToken()), new JsonArrayToListConverter<>(listener, new TypeToken<List<ClassIncharge>>() {}.getType()));
    }
}
