/*
 * Declares the four Retrofit endpoints of the concession screens. The list and detail are GETs.
 * Approve and cancel are POSTs with no body parameters, so Retrofit sends an empty body and every
 * value travels in the query string.
 */
package com.renrira.ssms.pending_fee_concession.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fee concessions awaiting approval. Null query values are left out of the request.
 */
public interface FeesConcessionService {

    /**
     * searchText, the dates and the boxed Long pks may be null and are then dropped from the URL;
     * offset and pageSize are primitives, so they are always sent.
     */
    @GET("rest/fees/concession/list")
    Call<ZResponse> concessionList(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("search_text") String searchText,
                                   @Query("start_date") String startDate,
                                   @Query("end_date") String endDate,
                                   @Query("head_pk") Long headPk,
                                   @Query("session_pk") Long sessionPk,
                                   @Query("offset") int offset,
                                   @Query("page_size") int pageSize);

    /**
     * concession_pk is a primitive int, so it is always present, 0 included.
     */
    @GET("rest/fees/concession/detail")
    Call<ZResponse> concessionDetail(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("concession_pk") int concessionPk);

    /**
     * A POST with only query values; Retrofit sends an empty body.
     */
    @POST("rest/fees/concession/approve")
    Call<ZResponse> approveConcession(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("concession_pk") int concessionPk);

    /**
     * remarks is URL-encoded into the query string, so spaces and punctuation survive; a null
     * value is left out.
     */
    @POST("rest/fees/concession/cancel")
    Call<ZResponse> cancelConcession(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("concession_pk") int concessionPk,
                                     @Query("remarks") String remarks);
}
