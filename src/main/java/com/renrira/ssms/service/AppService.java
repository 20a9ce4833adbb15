package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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


    // ---- circulars, events, media, downloads ----


    // ---- visitor passes, transport, class sections, staff photo ----

    @GET("rest/transport/stations")
    Call<ZResponse> fetchStations(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /** Each route's students and how many of them were picked and dropped on date (yyyy-MM-dd). */
    @GET("rest/transport/attendance/routes")
    Call<ZResponse> routeAttendance(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date);

    @GET("rest/staff/class-sections")
    Call<ZResponse> classSections(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /** Answers {"url": the new image's address}, or {"error": true, ...}. */
    @Multipart
    @POST("rest/staff/image/upload")
    Call<JsonObject> uploadStaffImage(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Part MultipartBody.Part file,
                                      @Part("staff_user_pk") RequestBody staffUserPk);

}
