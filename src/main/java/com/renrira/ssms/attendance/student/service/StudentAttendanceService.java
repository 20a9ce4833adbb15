/*
 * Retrofit endpoints for student attendance and leave requests, each returning a ZResponse. Every
 * method sends platform and token as the __platform__ and __token__ query parameters. The POST
 * endpoints also carry their data in the query string rather than a request body. List arguments
 * are passed as single strings, which the callers build with Arrays.toString.
 */
package com.renrira.ssms.attendance.student.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StudentAttendanceService {

    /**
     * Despite its name, this targets the same absentees path as absentStudentReport. It adds
     * section_pk, include_leave_student, admission_type and classes filters. The boolean is
     * primitive, so include_leave_student is always sent.
     */
    @GET("rest/attendance/student/absentees")
    Call<ZResponse> studentBirthdays(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("from_days") Integer daysAgo,
                                     @Query("start_date") String startDate,
                                     @Query("end_date") String endDate,
                                     @Query("sections") String sections,
                                     @Query("stations") String stations,
                                     @Query("section_pk") Integer sectionPk,
                                     @Query("include_leave_student") boolean showOnleave,
                                     @Query("admission_type") String admission_type,
                                     @Query("classes") String classes,
                                     @Query("offset") Integer offset,
                                     @Query("page_size") Integer page_size);

    /**
     * The toDate argument is sent as "end_date" and the name argument as "query". Null values of
     * either are left out of the URL.
     */
    @GET("rest/attendance/student/leave-request")
    Call<ZResponse> studentLeaveRequests(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("from_date") String fromDate,
                                         @Query("end_date") String toDate,
                                         @Query("query") String name,
                                         @Query("section_pk_list") String sectionPkList,
                                         @Query("offset") Integer offset,
                                         @Query("page_size") Integer page_size);

    @GET("rest/attendance/student/leave-request/reasons/list")
    Call<ZResponse> reasonsList(@Query("__platform__") String platform,
                                @Query("__token__") String token);

    /**
     * Expects the pk list as one string, e.g. "[4, 7]" as the repository produces it.
     */
    @POST("rest/attendance/student/leave_requests/sanction")
    Call<ZResponse> sanctionLeaveRequests(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("student_leave_request_pk_list") String student_leave_request_pk_list);

    /**
     * Reject and cancel take the same pk list string plus an optional remarks text.
     */
    @POST("rest/attendance/student/leave_requests/reject")
    Call<ZResponse> rejectLeaveRequests(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("student_leave_request_pk_list") String student_leave_request_pk_list,
                                        @Query("remarks") String remarks);

    @POST("rest/attendance/student/leave_requests/cancel")
    Call<ZResponse> cancelLeaveRequests(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("student_leave_request_pk_list") String student_leave_request_pk_list,
                                        @Query("remarks") String remarks);

    /**
     * offset and pageSize are primitive ints, so they are always sent; the Integer and String
     * filters are dropped when null.
     */
    @GET("rest/attendance/student/absentees")
    Call<ZResponse> absentStudentReport(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("from_days") Integer daysAgo,
                                        @Query("start_date") String startDate,
                                        @Query("end_date") String endDate,
                                        @Query("sections") String sections,
                                        @Query("stations") String stations,
                                        @Query("offset") int offset,
                                        @Query("page_size") int pageSize);
}
