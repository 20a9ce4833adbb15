/*
 * Declares the Retrofit GET endpoints for fee data, and each one returns a Call of ZResponse that
 * the repository enqueues. Every method takes the platform and user token as the __platform__ and
 * __token__ query parameters, and each other parameter maps to one query key. Retrofit leaves out
 * a query parameter whose value is null, while int and boolean parameters are always sent. List
 * filters travel as single strings built by the caller, either bracketed lists or JSON.
 */
package com.renrira.ssms.fees.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeesService {
    // Student Fees
    @GET("rest/fees/due/session")
    Call<ZResponse> feeDueSession(@Query("__platform__")
                                          String platform,
                                  @Query("__token__")
                                          String token);

    /**
     * offset and page_size page through the due records. percentage is an int and so is always
     * sent, while a null date, status or search text drops that key. fee_heads is a bracketed
     * string such as [3, 7].
     */
    @GET("rest/fees/due")
    Call<ZResponse> feeDue(@Query("__platform__")
                                   String platform,
                           @Query("__token__")
                                   String token,
                           @Query("offset")
                                   int offset,
                           @Query("page_size")
                                   int pageSize,
                           @Query("date")
                                   String date,
                           @Query("academic_session_pk")
                                   Long academicSessionPk,
                           @Query("fee_heads")
                                   String feeHeadList,
                           @Query("percentage")
                                   int percentage,
                           @Query("status")
                                   String statusList,
                           @Query("search_text")
                                   String searchText);

    /**
     * Both dates are sent exactly as the caller formats them. receipt_series is a bracketed pk
     * list string, or the text null when the repository gets a null array.
     */
    @GET("rest/fees/collection-summary")
    Call<ZResponse> collectionSummary(@Query("__platform__")
                                              String platform,
                                      @Query("__token__")
                                              String token,
                                      @Query("from_date")
                                              String fromDate,
                                      @Query("to_date")
                                              String toDate,
                                      @Query("receipt_series")
                                              String receiptSeries);

    /**
     * offset counts rows, so the repository multiplies page by page size before calling. suspense
     * is a primitive and is always sent, while a null session_pk is dropped.
     */
    @GET("rest/fees/receipts")
    Call<ZResponse> collectionReceipts(@Query("__platform__")
                                               String platform,
                                       @Query("__token__")
                                               String token,
                                       @Query("offset")
                                               int offset,
                                       @Query("page_size")
                                               int pageSize,
                                       @Query("from_date")
                                               String fromDate,
                                       @Query("to_date")
                                               String toDate,
                                       @Query("mode")
                                               String mode,
                                       @Query("suspense")
                                               boolean suspense,
                                       @Query("session_pk")
                                               Long sessionPk,
                                       @Query("receipt_series")
                                               String receiptSeries);

    /**
     * Returns the receipt series whose pks fill the receipt_series parameters above, read from the
     * series key of the response.
     */
    @GET("rest/fees/receipt/series")
    Call<ZResponse> collectionReceiptSeries(@Query("__platform__")
                                                    String platform,
                                            @Query("__token__")
                                                    String token);

    // Fees items
    @GET("rest/fees/fee-head-list")
    Call<ZResponse> classFeeSummaryHeads(@Query("__platform__")
                                                 String platform,
                                         @Query("__token__")
                                                 String token);

    /**
     * grouping is passed through unchanged, and fee_heads limits the summary to the listed heads.
     */
    @GET("rest/fees/fee-summary")
    Call<ZResponse> classFeeSummary(@Query("__platform__")
                                            String platform,
                                    @Query("__token__")
                                            String token,
                                    @Query("grouping")
                                            String grouping,
                                    @Query("fee_heads")
                                            String feeHeadList);

    /**
     * The criteria value is a whole JSON object in one query parameter, so Retrofit URL-encodes
     * its braces, quotes and commas.
     */
    @GET("rest/fees/student-fee-summary")
    Call<ZResponse> studentFeeSummary2(@Query("__platform__")
                                               String platform,
                                       @Query("__token__")
                                               String token,
                                       @Query("criteria")
                                               String criteria);

    /**
     * Uses the same path as studentFeeSummary2 but takes one pk per filter, and each null pk is
     * left out of the URL.
     */
    @Deprecated
    @GET("rest/fees/student-fee-summary")
    Call<ZResponse> studentFeeSummary(@Query("__platform__")
                                              String platform,
                                      @Query("__token__")
                                              String token,
                                      @Query("section_pk")
                                              Long sectionPk,
                                      @Query("station_pk")
                                              Long stationPk,
                                      @Query("pick_point_pk")
                                              Long pickPointPk,
                                      @Query("fee_heads")
                                              String feeHeadList);

    /**
     * receipt_pk is a boxed Long here, but the repository passes a primitive long, so the value is
     * always present on that path.
     */
    @GET("rest/fees/receipt-detail")
    Call<ZResponse> feeReceiptDetail(@Query("__platform__")
                                             String platform,
                                     @Query("__token__")
                                             String token,
                                     @Query("receipt_pk")
                                             Long receiptPk);


    /**
     * from_days is a primitive int, so it is sent on every request, even as 0.
     */
    @GET("rest/fees/active_students_fee_summary")
    Call<ZResponse> activeStudentFeeSummary(@Query("__platform__")
                                                     String platform,
                                             @Query("__token__")
                                                     String token,
                                             @Query("from_days")
                                                     int fromDays);

    /**
     * Takes the same from_days parameter as the active-student summary but calls a different path.
     */
    @GET("rest/fees/absent_students_previous_fees")
    Call<ZResponse> absentStudentsPreviousFee(@Query("__platform__")
                                                      String platform,
                                              @Query("__token__")
                                                      String token,
                                              @Query("from_days")
                                                      int fromDays);

    //  Fees Configuration
    @GET("rest/fees/class-fee/list")
    Call<ZResponse> classFeeList(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("fee_list") String feeList);

    /**
     * fee_detail carries the caller's filter string unchanged, in the same way that fee_list does
     * for the class fee list.
     */
    @GET("rest/fees/class-fee/detail")
    Call<ZResponse> classFeeDetail(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("fee_detail") String feeDetail);

}
