/*
 * Retrofit interface for the notebook checking endpoints. Every method is a GET that carries the
 * platform and token as query parameters and returns a Call of ZResponse, which the repository
 * unwraps. Nothing is sent until the caller enqueues the returned Call.
 */
package com.renrira.ssms.notebook_checking.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Notebook checking schedules and notebook types, and a student's notebooks. A null filter
 * parameter is left out and does not filter.
 */
public interface NotebookCheckingService {

    /**
     * offset and page_size select one page of schedules and are always sent, because they are
     * primitive ints. The date strings and the boxed Integer pks may be null, and Retrofit omits a
     * query parameter whose value is null.
     */
    @GET("rest/notebook-checking/schedule/list")
    Call<ZResponse> scheduleList(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("q") String query,
                                 @Query("offset") int offset,
                                 @Query("page_size") int pageSize,
                                 @Query("start_date") String startDate,
                                 @Query("end_date") String endDate,
                                 @Query("section_pk") Integer sectionPk,
                                 @Query("staff_pk") Integer staffPk,
                                 @Query("subject_pk") Integer subjectPk,
                                 @Query("notebook_type_pk") Integer notebookTypePk);

    @GET("rest/notebook-checking/notebook-type/list")
    Call<ZResponse> notebookTypes(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /** The filter sheet's choices: sections, teachers, subjects and notebook types. */
    @GET("rest/notebook-checking/filter-options")
    Call<ZResponse> filterOptions(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /**
     * A Long rather than a long lets Retrofit omit student_pk when the value is null.
     */
    @GET("rest/notebook-checking/student/notebooks")
    Call<ZResponse> studentNotebooks(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("student_pk") Long studentPk);
}
