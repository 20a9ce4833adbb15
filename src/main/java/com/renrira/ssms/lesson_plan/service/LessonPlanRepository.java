/*
 * Each method builds a call on the service with the platform constant and the current user token,
 * then queues it through the base class. list turns the answer array into LessonPlan objects, and
 * detail turns a null or pk-less object into null. Reopen, complete and delete each pass on the
 * answer's "status" field as a Boolean. filterOptions converts the whole answer object into lists
 * of choices keyed by the server's names.
 */
package com.renrira.ssms.lesson_plan.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.lesson_plan.model.LessonPlan;
import com.renrira.ssms.lesson_plan.model.LessonPlanCriteriaApiModel;
import com.renrira.ssms.lesson_plan.model.ReopenLessonPlanDataApiModel;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.util.Util;

import java.util.List;
import java.util.Map;

/**
 * Lesson plans: list and detail by criteria, and the reopen, complete and delete actions, each
 * answering whether the server did it.
 */
public class LessonPlanRepository extends AbstractRepository<LessonPlanService> {

    public LessonPlanRepository(Context context) {
        super(context, LessonPlanService.class);
    }

    public void list(LessonPlanCriteriaApiModel criteria, OnSuccessListener<List<LessonPlan>> listener) {
        // The criteria go as one JSON string through their toString, where unset fields are left
        // out.
        enqueueArray(service.list(DEFAULT_PLATFORM, getUserToken(), criteria.toString()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<LessonPlan>>() {}.getType()));
    }

    /** The plan, or null when none matches (the server answers an empty object). */
    public void detail(LessonPlanCriteriaApiModel criteria, OnSuccessListener<LessonPlan> listener) {
        // A pk field is the test for a real plan, because an empty object would otherwise convert
        // into a blank LessonPlan.
        enqueueObject(service.detail(DEFAULT_PLATFORM, getUserToken(), criteria.toString()),
                json -> listener.onSuccess(json == null || !json.has("pk") ? null : Util.convert(json, LessonPlan.class)));
    }

    public void reopen(ReopenLessonPlanDataApiModel model, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.reopen(DEFAULT_PLATFORM, getUserToken(), model.pk), json -> listener.onSuccess(getAsBoolean("status", json)));
    }

    public void completeLessonPlan(LessonPlan plan, OnSuccessListener<Boolean> listener) {
        // Sends the values the completion dialog wrote into the plan; its reason is null when the
        // date is not late.
        enqueueObject(service.complete(DEFAULT_PLATFORM, getUserToken(), plan.getPk(), plan.getCompletedDate(),
                plan.isClassTestTaken(), plan.isNotebookChecked(), plan.getReason()), json -> listener.onSuccess(getAsBoolean("status", json)));
    }

    public void delete(long pk, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.delete(DEFAULT_PLATFORM, getUserToken(), pk), json -> listener.onSuccess(getAsBoolean("status", json)));
    }

    public void filterOptions(OnSuccessListener<Map<String, List<UniqueObject>>> listener) {
        // The answer object is turned back into text and parsed again as a map from names to lists
        // of choices.
        enqueueObject(service.filterOptions(DEFAULT_PLATFORM, getUserToken()),
                json -> listener.onSuccess(Util.convert(json.toString(), new TypeToken<Map<String, List<UniqueObject>>>() {}.getType())));
    }
}
