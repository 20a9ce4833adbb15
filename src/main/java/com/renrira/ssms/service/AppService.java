package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's calls that have no service of their own. Every call carries platform and
 * token as query parameters, POSTs included.
 */
public interface AppService {

    // ---- institute, login and user ----

    @GET("rest/institute/lookup")
    Call<ZResponse> institute(@Query("__platform__") String platform,
                              @Query("institute_id") String instituteId);

    @FormUrlEncoded
    @POST("rest/user/login")
    Call<ZResponse> login(@Query("__platform__") String platform,
                          @Field("username") String username,
                          @Field("password") String password);

    @POST("rest/user/otp/verify")
    Call<ZResponse> verifyOtp(@Query("__platform__") String platform,
                              @Query("__token__") String token,
                              @Query("otp") String otp);

    @POST("rest/user/otp/resend")
    Call<ZResponse> resendOtp(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    @GET("rest/user/info")
    Call<ZResponse> userInfo(@Query("__platform__") String platform,
                             @Query("__token__") String token);

    // ---- staff attendance, staff leave, birthdays, dashboard widgets ----


    // ---- student attendance and leave requests ----


    // ---- fees ----


    // ---- students, contacts, class in-charges, gate passes, exams ----


    // ---- class tests, lesson plans, notebook checking ----

    /** The test as JSON (pk only when editing); the answer is the raw saved test. */
    @FormUrlEncoded
    @POST("rest/class-test/save")
    Call<JsonObject> addWeeklyTest(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Field("weekly_test") String weeklyTest);

    @POST("rest/class-test/publish")
    Call<JsonObject> publishWeeklyTest(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("subject_pk") int subjectPk,
                                       @Query("weekly_test_pk") int weeklyTestPk);

    @POST("rest/class-test/cancel")
    Call<JsonObject> cancelWeeklyTest(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("pk") int pk);

    /** The test's performa: header counts and its students grouped by percentage of marks. */
    @GET("rest/class-test/performa")
    Call<JsonObject> classTestPerformaPdf(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("pk") int pk);


    // ---- lectures, assignments, homework ----


    // ---- circulars, events, media, downloads ----

    @GET("rest/circulars/detail")
    Call<ZResponse> circular(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("circular_pk") long circularPk);

    @GET("rest/events/classes")
    Call<okhttp3.ResponseBody> eventClasses(@Query("__platform__") String platform,
                                            @Query("__token__") String token,
                                            @Query("event_pk") long eventPk);

    @GET("rest/events/departments")
    Call<okhttp3.ResponseBody> eventDepartments(@Query("__platform__") String platform,
                                                @Query("__token__") String token,
                                                @Query("event_pk") long eventPk);

    @POST("rest/events/delete")
    Call<com.google.gson.JsonObject> eventDeletion(@Query("__platform__") String platform,
                                                   @Query("__token__") String token,
                                                   @Query("event_pk") long eventPk);

    @GET("rest/media-gallery/albums")
    Call<ZResponse> mediaGallery(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("offset") int offset,
                                 @Query("page_size") int pageSize);

    @GET("rest/media-gallery/album")
    Call<ZResponse> mediaAlbum(@Query("__platform__") String platform,
                               @Query("__token__") String token,
                               @Query("album_pk") long albumPk);

    @GET("rest/downloads/categories")
    Call<ZResponse> downloadCategories(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("parent_pk") long parentPk);

    @FormUrlEncoded
    @POST("rest/online-test/question/report-issue")
    Call<ZResponse> reportQuestionIssue(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Field("test_pk") long testPk,
                                        @Field("question_pk") long questionPk,
                                        @Field("issue") String issue,
                                        @Field("message") String message);


    // ---- visitor passes, transport, class sections, staff photo ----

}
