/*
 * Each method sends one AppService call with the default platform and the token from getUserToken,
 * then turns the answer into a model before it reaches the listener. Single records go through
 * enqueueObject and are converted from the JSON object with Util.convert. Lists go through
 * enqueueArray and JsonArrayToListConverter, which hands on an empty list when the array is null.
 */
package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.Student360;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.student.model.Student;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Wraps AppService calls whose answers feed the screens and pickers: the student 360 view and
 * profile, staff contacts and stations.
 */
public class AppServiceRepository extends AbstractRepository<AppService> {

    public AppServiceRepository(Context context) {
        super(context, AppService.class);
    }

    public void getStudent360Profile(Long studentPk, OnSuccessListener<Student360> listener) {
        enqueueObject(service.student360View(DEFAULT_PLATFORM, getUserToken(), studentPk), json -> listener.onSuccess(Util.convert(json, Student360.class)));
    }

    public void studentProfile(long studentPk, OnSuccessListener<Student> listener) {
        enqueueObject(service.studentProfileDetail(DEFAULT_PLATFORM, getUserToken(), studentPk), json -> listener.onSuccess(Util.convert(json, Student.class)));
    }

    public void staffContacts(OnSuccessListener<List<UniqueObject>> listener) {
        // The anonymous TypeToken subclass keeps the generic List<UniqueObject> type at runtime,
        // so Gson builds UniqueObject elements rather than plain maps.
        enqueueArray(service.staffContacts(DEFAULT_PLATFORM, getUserToken()), new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }

    /** The stations by pk and name. */
    public void stations(OnSuccessListener<List<UniqueObject>> listener) {
        // Converted the same way as staffContacts, so a null array also arrives as an empty list.
        enqueueArray(service.fetchStations(DEFAULT_PLATFORM, getUserToken()), new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }
}
