/*
 * Static lecture calls that each get an AppService, send the request with the default platform and
 * a caller-supplied token, and pass the answer to a Callback through callService from Entity. Each
 * call also passes the class of the expected answer: a list item array, one of the two detail
 * classes, or a raw JsonObject for the start and join links.
 */
package com.renrira.ssms.onlinelecture.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

/**
 * The lecture calls that hand their answer to a Callback. Errors show the server's message.
 */
public class OnlineLecture extends Entity {

    /**
     * A service is requested from ServiceLoader on each call; none is kept in a field.
     */
    private static AppService service() {
        return ServiceLoader.createService(AppService.class);
    }

    public static void onlineLectureList(Context context, String token, String startDate, String endDate, String sections,
                                         int offset, int pageSize, Callback<OnlineLectureListItem[]> callback) {
        // The three nulls leave the subject, staff and publish status filters unset. This matches
        // the parameter order LectureRepository.lectureList uses. sections is passed as the
        // caller's text.
        callService(context, callback, service().lectureList(AbstractRepository.DEFAULT_PLATFORM, token, startDate, endDate,
                sections, null, null, null, offset, pageSize), true, OnlineLectureListItem[].class);
    }

    public static void staffOnlineLectureDetail(Context context, String token, long pk, Callback<StaffLectureDetail> callback) {
        callService(context, callback, service().lectureDetail(AbstractRepository.DEFAULT_PLATFORM, token, pk), true, StaffLectureDetail.class);
    }

    public static void studentOnlineLectureDetail(Context context, String token, long pk, Callback<StudentOnlineLectureDetail> callback) {
        // Staff and student detail call the same lectureDetail endpoint. They differ only in the
        // class the answer is parsed into: StaffLectureDetail or StudentOnlineLectureDetail.
        callService(context, callback, service().lectureDetail(AbstractRepository.DEFAULT_PLATFORM, token, pk), true, StudentOnlineLectureDetail.class);
    }

    /** The answer names the platform and the link to join it by. */
    public static void studentLectureJoined(Context context, String token, long pk, Callback<JsonObject> callback) {
        callService(context, callback, service().joinLecture(AbstractRepository.DEFAULT_PLATFORM, token, pk), true, JsonObject.class);
    }

    /** The answer names the platform and the link to start it by. */
    public static void startLecture(Context context, String token, long pk, Callback<JsonObject> callback) {
        callService(context, callback, service().startLecture(AbstractRepository.DEFAULT_PLATFORM, token, pk), true, JsonObject.class);
    }
}
