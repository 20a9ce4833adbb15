package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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


    // ---- lectures, assignments, homework ----

    /** Pk lists (sections, subjects, staff) are JSON text such as "[1,2]"; null filters are left out. */
    @GET("rest/lectures/list")
    Call<ZResponse> lectureList(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("start_date") String startDate,
                                @Query("end_date") String endDate,
                                @Query("sections") String sections,
                                @Query("subjects") String subjects,
                                @Query("staff") String staff,
                                @Query("publish_status") String publishStatus,
                                @Query("offset") Integer offset,
                                @Query("page_size") Integer pageSize);

    @GET("rest/lectures/detail")
    Call<ZResponse> lectureDetail(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("lecture_pk") long lecturePk);

    @POST("rest/lectures/start")
    Call<ZResponse> startLecture(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("lecture_pk") long lecturePk);

    @POST("rest/lectures/join")
    Call<ZResponse> joinLecture(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("lecture_pk") long lecturePk);

    @POST("rest/lectures/reminder")
    Call<ZResponse> lectureReminder(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("lecture_pk") long lecturePk);

    @POST("rest/lectures/delete")
    Call<ResponseBody> deleteLecture(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("lecture_pk") long lecturePk);

    @GET("rest/staff/class-sections")
    Call<ZResponse> classSections(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    @GET("rest/assignments/list")
    Call<ZResponse> assignments(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("offset") Integer offset,
                                @Query("page_size") Integer pageSize);

    @GET("rest/assignments/detail")
    Call<ZResponse> assignmentDetail(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("assignment_pk") long assignmentPk);

    @GET("rest/assignments/submissions")
    Call<ZResponse> assignmentSubmissions(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("assignment_pk") long assignmentPk,
                                          @Query("offset") Integer offset,
                                          @Query("page_size") Integer pageSize);

    @GET("rest/homework/detail")
    Call<ZResponse> homework(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("section_pk") long sectionPk,
                             @Query("date") String date,
                             @Query("type") String type);

    /** subjects: the HomeworkSubject list as JSON; deleted_attachments: [{"pk": n}, ...]. */
    @FormUrlEncoded
    @POST("rest/homework/save")
    Call<ZResponse> saveHomework(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Field("section_pk") long sectionPk,
                                 @Field("date") String date,
                                 @Field("type") String type,
                                 @Field("subjects") String subjects,
                                 @Field("deleted_attachments") String deletedAttachments);

    @Multipart
    @POST("rest/homework/attachment/upload")
    Call<ZResponse> uploadHomeworkAttachment(@Query("__platform__") String platform,
                                             @Query("__token__") String token,
                                             @Query("subject_pk") long subjectPk,
                                             @Part MultipartBody.Part file);

    // ---- circulars, events, media, downloads ----


    // ---- visitor passes, transport, class sections, staff photo ----

}
