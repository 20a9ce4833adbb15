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


    // ---- student attendance and leave requests ----


    // ---- fees ----

    /** Raw body (FeeStructureActivity reads it through CallbackHandler): the student's profile. */
    @GET("rest/student/profile")
    Call<ResponseBody> studentProfile(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("student_pk") long studentPk);

    /** Raw body: an array of the student's fee parts of the fee type, heads of the category only. */
    @GET("rest/fees/structure")
    Call<ResponseBody> feeStructure(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("fee_type") String feeType,
                                    @Query("student_pk") long studentPk,
                                    @Query("category") String category);

    /** Raw body: the receipts of the dates (yyyy-MM-dd, both included) with their totals. */
    @GET("rest/fees/day-collection")
    Call<ResponseBody> dayFeeCollection(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("from_date") String fromDate,
                                        @Query("to_date") String toDate);

    /** Raw body: the ledger's transactions of every session and its closing balance. */
    @GET("rest/fees/ledger")
    Call<ResponseBody> ledgerFeeOverviewSessionWise(@Query("__platform__") String platform,
                                                    @Query("__token__") String token,
                                                    @Query("ledger_no") String ledgerNo);

    /** The installments and dues a fee challan of the fee type can cover. */
    @GET("rest/finance/fee_chalan")
    Call<ZResponse> studentFeeChallan(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("student_pk") long studentPk,
                                      @Query("fee_type") String feeType);

    /** The transport stations (also read by the station picker). */
    @GET("rest/transport/stations")
    Call<ZResponse> fetchStations(@Query("__platform__") String platform,
                                  @Query("__token__") String token);


    // ---- students, contacts, class in-charges, gate passes, exams ----


    // ---- class tests, lesson plans, notebook checking ----


    // ---- lectures, assignments, homework ----


    // ---- circulars, events, media, downloads ----


    // ---- visitor passes, transport, class sections, staff photo ----

}
