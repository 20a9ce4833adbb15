/*
 * Retrofit calls that each take the platform and token as query parameters and return the
 * ZResponse wrapper. List and detail send the filter as one criteria JSON string. Reopen and
 * delete put the plan's pk in the query, while complete posts a form body.
 */
package com.renrira.ssms.lesson_plan.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Lesson plans. criteria is a LessonPlanCriteriaApiModel as JSON.
 */
public interface LessonPlanService {

    @GET("rest/lesson-plan/list")
    Call<ZResponse> list(@Query("__platform__") String platform,
                         @Query("__token__") String token,
                         @Query("criteria") String criteria);

    @GET("rest/lesson-plan/detail")
    Call<ZResponse> detail(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("criteria") String criteria);

    /**
     * A POST with no body: the pk goes only in the query string.
     */
    @POST("rest/lesson-plan/reopen")
    Call<ZResponse> reopen(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("pk") long pk);

    /**
     * FormUrlEncoded is needed for the Field parameters. The booleans are sent as true or false,
     * and Retrofit leaves a null reason out of the body.
     */
    @FormUrlEncoded
    @POST("rest/lesson-plan/complete")
    Call<ZResponse> complete(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Field("pk") long pk,
                             @Field("completed_date") String completedDate,
                             @Field("class_test_taken") boolean classTestTaken,
                             @Field("notebook_checked") boolean notebookChecked,
                             @Field("reason") String reason);

    /**
     * Like reopen, the pk goes in the query string and the POST has no body.
     */
    @POST("rest/lesson-plan/delete")
    Call<ZResponse> delete(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("pk") long pk);

    /** The filter sheet's choices: sections, subjects, teachers and lesson plan groups. */
    @GET("rest/lesson-plan/filter-options")
    Call<ZResponse> filterOptions(@Query("__platform__") String platform,
                                  @Query("__token__") String token);
}
