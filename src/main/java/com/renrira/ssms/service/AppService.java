package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import okhttp3.ResponseBody;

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

    @GET("rest/dashboard/staff/widgets")
    Call<ZResponse> staffDashboardWidgets(@Query("__platform__") String platform,
                                          @Query("__token__") String token);

    @POST("rest/attendance/staff/duty")
    Call<ZResponse> markDuty(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("latitude") double latitude,
                             @Query("longitude") double longitude);

    @GET("rest/attendance/staff/late-coming")
    Call<ZResponse> lateComingStaff(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date);

    @GET("rest/attendance/staff/on-leave")
    Call<ResponseBody> staffOnLeave(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date,
                                    @Query("offset") int offset,
                                    @Query("page_size") int pageSize);

    @GET("rest/staff/departments")
    Call<ResponseBody> fetchDepartments(@Query("__platform__") String platform,
                                        @Query("__token__") String token);

    @GET("rest/staff/birthdays")
    Call<ZResponse> staffBirthdays(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("from_date") String fromDate,
                                   @Query("to_date") String toDate);

    @GET("rest/attendance/staff/leave-request/balance")
    Call<ResponseBody> newStaffLeaveBalance(@Query("__platform__") String platform,
                                            @Query("__token__") String token,
                                            @Query("from_date") String fromDate,
                                            @Query("to_date") String toDate);

    @FormUrlEncoded
    @POST("rest/attendance/staff/leave-request/apply")
    Call<ResponseBody> applyStaffLeave(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Field("from_date") String fromDate,
                                       @Field("to_date") String toDate,
                                       @Field("reason") String reason,
                                       @Field("from_status") String fromStatus,
                                       @Field("to_status") String toStatus,
                                       @Field("leave_data") String leaveData);

    @GET("rest/attendance/staff/leave-request/reasons/list")
    Call<ZResponse> staffLeaveReasons(@Query("__platform__") String platform,
                                      @Query("__token__") String token);

    @GET("rest/attendance/staff/leave-request/my")
    Call<ZResponse> myStaffLeaveRequests(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("offset") int offset,
                                         @Query("page_size") int pageSize);


    // ---- student attendance and leave requests ----


    // ---- fees ----


    // ---- students, contacts, class in-charges, gate passes, exams ----


    // ---- class tests, lesson plans, notebook checking ----


    // ---- lectures, assignments, homework ----


    // ---- circulars, events, media, downloads ----


    // ---- visitor passes, transport, class sections, staff photo ----

}
