/*
 * Fetches, for the signed-in user, the class sections, one section's subjects and one subject's
 * class tests. The later calls take the pks of a section and a subject. Each call goes through
 * ClassTestService with DEFAULT_PLATFORM and the user's token and is handed to enqueueArray. A
 * JsonArrayToListConverter turns the array reply into a typed list for the listener.
 */
package com.renrira.ssms.class_test.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.class_test.model.WeeklyTest;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;

import java.util.List;

/**
 * The staff's class sections, their subjects and the class tests of one subject.
 */
public class ClassTestRepository extends AbstractRepository<ClassTestService> {

    public ClassTestRepository(Context context) {
        super(context, ClassTestService.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at run time, so the
     * converter builds a List<ClassSection> and not untyped maps.
     */
    public void classSections(OnSuccessListener<List<ClassSection>> listener) {
        enqueueArray(service.classSections(DEFAULT_PLATFORM, getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<ClassSection>>() {}.getType()));
    }

    public void classSectionSubjects(long sectionPk, OnSuccessListener<List<Subject>> listener) {
        enqueueArray(service.classSectionSubjects(DEFAULT_PLATFORM, getUserToken(), sectionPk),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<Subject>>() {}.getType()));
    }

    /**
     * status goes to the server unchanged as the status query parameter.
     */
    public void weeklyTests(long sectionPk, long subjectPk, String status, OnSuccessListener<List<WeeklyTest>> listener) {
        enqueueArray(service.weeklyTests(DEFAULT_PLATFORM, getUserToken(), sectionPk, subjectPk, status),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<WeeklyTest>>() {}.getType()));
    }
}
