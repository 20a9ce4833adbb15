/*
 * Wraps the notebook checking endpoints of NotebookCheckingService, and each method adds the
 * default platform and the user token before queuing the call through the base repository. Array
 * answers go to a JsonArrayToListConverter, which parses the JSON array into a typed list and
 * passes it to the listener. The filter options answer is a JSON object, and it becomes a map from
 * option key to a list of UniqueObject. Every method returns at once, and its listener runs later.
 */
package com.renrira.ssms.notebook_checking.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.notebook.model.Notebook;
import com.renrira.ssms.notebook_checking.model.NotebookCheckingSchedule;
import com.renrira.ssms.notebook_checking.model.NotebookType;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.util.Util;

import java.util.List;
import java.util.Map;

/**
 * Notebook checking: the schedules page by page, the notebook types, the filter choices and a
 * student's notebooks.
 */
public class NotebookCheckingListRepository extends AbstractRepository<NotebookCheckingService> {

    public NotebookCheckingListRepository(Context context) {
        super(context, NotebookCheckingService.class);
    }

    public void scheduleList(String query, int offset, int pageSize, String startDate, String endDate, Integer sectionPk,
                             Integer staffPk, Integer subjectPk, Integer notebookTypePk, OnSuccessListener<List<NotebookCheckingSchedule>> listener) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds NotebookCheckingSchedule objects rather than untyped maps. Null filter arguments
        // pass through to the service unchanged.
        enqueueArray(service.scheduleList(DEFAULT_PLATFORM, getUserToken(), query, offset, pageSize, startDate, endDate, sectionPk, staffPk, subjectPk, notebookTypePk),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<NotebookCheckingSchedule>>() {}.getType()));
    }

    public void notebookTypeListModel(OnSuccessListener<List<NotebookType>> listener) {
        enqueueArray(service.notebookTypes(DEFAULT_PLATFORM, getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<NotebookType>>() {}.getType()));
    }

    public void filterOptions(OnSuccessListener<Map<String, List<UniqueObject>>> listener) {
        // The JSON object is turned back into text and parsed again with a map type. The keys the
        // filter sheet reads, such as "sections" and "teachers", then map to lists of
        // UniqueObject.
        enqueueObject(service.filterOptions(DEFAULT_PLATFORM, getUserToken()),
                json -> listener.onSuccess(Util.convert(json.toString(), new TypeToken<Map<String, List<UniqueObject>>>() {}.getType())));
    }

    /** A null student pk means the signed-in student. */
    public void studentNotebooks(Long studentPk, OnSuccessListener<List<Notebook>> listener) {
        // studentPk is boxed, so null can be passed through to the service as is.
        enqueueArray(service.studentNotebooks(DEFAULT_PLATFORM, getUserToken(), studentPk),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<Notebook>>() {}.getType()));
    }
}
