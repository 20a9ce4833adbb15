package com.renrira.ssms.visitor_pass.service;

import com.renrira.ssms.model.ZResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's visitor pass calls.
 */
public interface VisitorPassService {

    @GET("rest/visitor-pass/list")
    Call<ZResponse> list(@Query("__platform__") String platform,
                         @Query("__token__") String token,
                         @Query("criteria") String criteria);

    @GET("rest/visitor-pass/detail")
    Call<ZResponse> detail(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("pk") long pk);

    /** The log as JSON body: the pass, the new status and whom the visit is to. */
    @POST("rest/visitor-pass/log/update")
    Call<ZResponse> updateStatus(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Body Object visitorLog);

    /** pks as a JSON array, e.g. "[4,7]". */
    @POST("rest/visitor-pass/delete")
    Call<ZResponse> delete(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("pks") String pks);

    /** The printable pass as a PDF; only its URL is used, for the download. */
    @GET("rest/visitor-pass/print")
    Call<ResponseBody> print(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("pk") long pk);
}
