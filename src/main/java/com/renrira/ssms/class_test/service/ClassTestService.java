/*
 * Retrofit builds the implementation of this interface, and each annotated parameter becomes one
 * query-string entry on a GET. Every reply comes as the app's ZResponse wrapper, which the
 * repository passes on for conversion to lists.
 */
package com.renrira.ssms.class_test.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The staff's class-test lists. Every call sends __platform__ and __token__.
 */
public interface ClassTestService {

    @GET("rest/class-test/class-sections")
    Call<ZResponse> classSections(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /**
     * section_pk selects the section whose subjects are returned.
     */
    @GET("rest/class-test/subjects")
    Call<ZResponse> classSectionSubjects(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("section_pk") long sectionPk);

    /**
     * Both pks narrow the list; Retrofit leaves the status parameter out of the URL when it is
     * null.
     */
    @GET("rest/class-test/list")
    Call<ZResponse> weeklyTests(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("section_pk") long sectionPk,
                                @Query("subject_pk") long subjectPk,
                                @Query("status") String status);
}
