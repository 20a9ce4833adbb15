package com.renrira.ssms.service;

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

    @GET("rest/student/360-view")
    Call<ZResponse> student360View(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("student_pk") Long studentPk);

    @GET("rest/student/profile")
    Call<ZResponse> studentProfile(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("student_pk") long studentPk);

    @GET("rest/staff/contacts")
    Call<ZResponse> staffContacts(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    @GET("rest/staff/class-incharge/list")
    Call<ZResponse> classInchargeList(@Query("__platform__") String platform,
                                      @Query("__token__") String token);

    @GET("rest/gate-pass/list")
    Call<ZResponse> gatePassList(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("offset") int offset,
                                 @Query("page_size") int pageSize);

    @GET("rest/gate-pass/detail")
    Call<ZResponse> gatePassDetail(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("pk") long pk);

    @POST("rest/gate-pass/approve")
    Call<ZResponse> gatePassApprove(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("pk") long pk,
                                    @Query("send_sms") boolean sendSms,
                                    @Query("send_notification") boolean sendNotification);

    @FormUrlEncoded
    @POST("rest/gate-pass/reject")
    Call<ZResponse> gatePassReject(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("pk") long pk,
                                   @Field("remarks") String remarks);

    /** A term's marks of one student (null: the signed-in student), subject by assessment. */
    @GET("rest/examination/term-result")
    Call<ZResponse> termWiseResult(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("term_pk") long termPk,
                                   @Query("student_pk") Long studentPk);

    @GET("rest/examination/subjects")
    Call<ZResponse> examSubjects(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("section_pk") Long sectionPk,
                                 @Query("term_pk") Long termPk);

    @GET("rest/examination/assessments")
    Call<ZResponse> examAssessments(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("term_pk") Long termPk);

    @GET("rest/examination/marks/list")
    Call<ZResponse> examMarks(@Query("__platform__") String platform,
                              @Query("__token__") String token,
                              @Query("section_pk") Long sectionPk,
                              @Query("term_pk") Long termPk,
                              @Query("subject_pk") Long subjectPk,
                              @Query("assessment_pk") Long assessmentPk);

    @FormUrlEncoded
    @POST("rest/examination/marks/save")
    Call<ZResponse> examMarksSave(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("term_pk") Long termPk,
                                  @Query("subject_pk") Long subjectPk,
                                  @Query("assessment_pk") Long assessmentPk,
                                  @Field("results") String results);


    // ---- class tests, lesson plans, notebook checking ----


    // ---- lectures, assignments, homework ----


    // ---- circulars, events, media, downloads ----


    // ---- visitor passes, transport, class sections, staff photo ----

}
