package com.renrira.ssms.transport.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Transport calls.
 */
public interface TransportService {

    /** An array of the routes' pick points by pk and name. */
    @GET("rest/transport/pick-points")
    Call<ZResponse> pickPoints(@Query("__platform__") String platform,
                               @Query("__token__") String token);
}
