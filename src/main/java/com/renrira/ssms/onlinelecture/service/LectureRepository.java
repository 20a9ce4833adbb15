/*
 * Staff lecture calls against AppService, each adding the default platform and the user token.
 * Most go through the private enqueue helper, which wraps the call in a CallbackHandlerImpl typed
 * to the expected answer. The helper turns every outcome into exactly one listener call: the
 * parsed data on success, null on either kind of failure. classSections uses its own
 * CallbackHandler and never hands the listener null. Every method returns at once, and the
 * listener runs later.
 */
package com.renrira.ssms.onlinelecture.service;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.onlinelecture.model.OnlineLectureListItem;
import com.renrira.ssms.onlinelecture.model.StaffLectureDetail;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Lecture calls for the staff screens. A failed call shows the server's message and hands the
 * listener null (a list call: an empty list), so the screens can stop their progress.
 */
public class LectureRepository extends AbstractRepository<AppService> {

    public LectureRepository(Context context) {
        super(context, AppService.class);
    }

    /** Pk lists are JSON text such as "[1,2]"; a null filter is left out. */
    public void lectureList(String startDate, String endDate, String sections, String subjects, String staff, String publishStatus,
                            int offset, int pageSize, OnSuccessListener<List<OnlineLectureListItem>> listener) {
        // emptyOrList turns the parsed array into a list. A failed call delivers null to this
        // lambda, which becomes the empty list the class note promises.
        enqueue(service.lectureList(DEFAULT_PLATFORM, getUserToken(), startDate, endDate, sections, subjects, staff, publishStatus, offset, pageSize),
                OnlineLectureListItem[].class, array -> listener.onSuccess(CollectionsUtil.emptyOrList(array)));
    }

    public void lectureDetail(long pk, OnSuccessListener<StaffLectureDetail> listener) {
        enqueue(service.lectureDetail(DEFAULT_PLATFORM, getUserToken(), pk), StaffLectureDetail.class, listener);
    }

    public void startLecture(long pk, OnSuccessListener<JsonObject> listener) {
        enqueue(service.startLecture(DEFAULT_PLATFORM, getUserToken(), pk), JsonObject.class, listener);
    }

    public void joinLecture(long pk, OnSuccessListener<JsonObject> listener) {
        enqueue(service.joinLecture(DEFAULT_PLATFORM, getUserToken(), pk), JsonObject.class, listener);
    }

    /** The answer's message, e.g. how many students were reminded. */
    public void sendReminder(long pk, OnSuccessListener<JsonObject> listener) {
        enqueue(service.lectureReminder(DEFAULT_PLATFORM, getUserToken(), pk), JsonObject.class, listener);
    }

    /** The school's class sections (an empty list when the call fails). */
    public void classSections(OnSuccessListener<List<ClassSection>> listener) {
        // The handler is typed to a ClassSection array. Its failure callbacks take a Throwable or
        // a raw ResponseBody response, unlike the ZResponse used by enqueue.
        service.classSections(DEFAULT_PLATFORM, getUserToken()).enqueue(new CallbackHandler<ClassSection[]>(context, true, ClassSection[].class) {
            @Override
            protected void success(ClassSection[] sections) {
                listener.onSuccess(CollectionsUtil.emptyOrList(sections));
            }

            @Override
            protected void failure(Throwable throwable) {
                // The cast tells the compiler which emptyOrList overload the null is meant for. As
                // a result, the listener gets an empty list, not null, whether the request threw
                // or the server refused it.
                listener.onSuccess(CollectionsUtil.emptyOrList((ClassSection[]) null));
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                listener.onSuccess(CollectionsUtil.emptyOrList((ClassSection[]) null));
            }
        });
    }

    /**
     * Shared by every call here except classSections. T is the class the response data is parsed
     * into, and every listener passed in must accept null.
     */
    private <T> void enqueue(Call<ZResponse> call, Class<T> type, OnSuccessListener<T> listener) {
        call.enqueue(new CallbackHandlerImpl<T>(context, true, true, type) {
            @Override
            protected void success(T data) {
                listener.onSuccess(data);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                // Both failure paths still call the listener, so a waiting screen can end its
                // progress. sendLectureReminder's null check relies on this.
                listener.onSuccess(null);
            }

            @Override
            protected void failure(Throwable t) {
                listener.onSuccess(null);
            }
        });
    }
}
