/*
 * Declares the student HTTP endpoints for Retrofit. Every call carries the client platform and the
 * user token as the "__platform__" and "__token__" query parameters and returns a Call<ZResponse>
 * that StudentServiceRepository enqueues and unwraps. Relative paths resolve against the Retrofit
 * base URL. Retrofit leaves out query parameters whose value is null, so nullable boxed keys such
 * as student_pk or session_pk simply disappear from the URL. The two multipart methods send a JSON
 * text part beside file parts.
 */
package com.renrira.ssms.student.service;

import com.renrira.ssms.model.ZResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface StudentService {

	@GET("rest/student/dashboard")
	Call<ZResponse> dashboard(@Query("__platform__") String platform,
							  @Query("__token__") String token);

	@GET("rest/student/subjects")
	Call<ZResponse> subjects(@Query("__platform__") String platform,
							 @Query("__token__") String token);

	@GET("rest/class-test/categories/list")
	Call<ZResponse> categories(@Query("__platform__") String platform,
							   @Query("__token__") String token);

	/**
	 * The repository reads the "competitions" key of the returned object.
	 */
	@GET("rest/student/my_competitions")
	Call<ZResponse> myCompetitions(@Query("__platform__") String platform,
								   @Query("__token__") String token);

	/**
	 * The repository expects a "documents" array inside the returned object.
	 */
	@GET("rest/student/document/list")
	Call<ZResponse> documentsList(@Query("__platform__") String platform,
								  @Query("__token__") String token);

	/**
	 * document_list is a text part holding the serialized criteria JSON. A null documentFile is
	 * skipped by Retrofit, so documents can be saved without an upload.
	 */
	@Multipart
	@POST("rest/student/document/save")
	Call<ZResponse> saveDocuments(@Query("__platform__") String platform,
								  @Query("__token__") String token,
								  @Part("document_list") RequestBody documentCriteria,
								  @Part MultipartBody.Part documentFile);

	/**
	 * All primary keys travel as one query string, formatted by the caller like "[3, 7]", even
	 * though this is a POST.
	 */
	@POST("rest/student/document/delete")
	Call<ZResponse> deleteStudentDocuments(@Query("__platform__") String platform,
										   @Query("__token__") String token,
										   @Query("document_pk_list") String pks);

	/**
	 * criteria is whatever string the caller's criteria model produces.
	 */
	@GET("rest/student/student-list")
	Call<ZResponse> studentList(@Query("__platform__") String platform,
								@Query("__token__") String token,
								@Query("criteria") String criteria);

	/**
	 * A null studentPk drops student_pk from the query.
	 */
	@GET("rest/class-test/student/test-summary")
	Call<ZResponse> studentClassTestSummary(@Query("__platform__") String platform,
											@Query("__token__") String token,
											@Query("student_pk") Long studentPk);

	/**
	 * Paging uses offset and page_size, which are primitives and always sent. subject_pk and
	 * student_pk are dropped when null.
	 */
	@GET("rest/class-test/student/test-list")
	Call<ZResponse> studentClassTests(@Query("__platform__") String platform,
									  @Query("__token__") String token,
									  @Query("student_pk") Long studentPk,
									  @Query("subject_pk") Long subjectPk,
									  @Query("offset") int offset,
									  @Query("page_size") int pageSize);

	/**
	 * Like studentClassTests, but with no subject filter.
	 */
	@GET("rest/class-test/student/upcoming-test-list")
	Call<ZResponse> studentUpcomingClassTests(@Query("__platform__") String platform,
											  @Query("__token__") String token,
											  @Query("student_pk") Long studentPk,
											  @Query("offset") int offset,
											  @Query("page_size") int pageSize);

	/**
	 * test_pk is primitive and always present, while student_pk may be omitted.
	 */
	@GET("rest/class-test/student/test-detail")
	Call<ZResponse> studentClassTest(@Query("__platform__") String platform,
									 @Query("__token__") String token,
									 @Query("student_pk") Long studentPk,
									 @Query("test_pk") long testPk);

	/**
	 * Unlike the other paths this one has no rest/ prefix. The repository builds this Call only to
	 * read its URL and never enqueues it. Number parameters accept any boxed numeric type.
	 */
	@GET("student/birthday-card")
	Call<ZResponse> studentBirthdayCard(@Query("__platform__") String platform,
									  @Query("__token__") String token,
									  @Query("format") String format,
									  @Query("separate_page") Boolean separatePage,
									  @Query("session_pk") Number sessionPk,
									  @Query("view_format_pk") Number birthdayFormatPk,
									  @Query("from_date") String fromDate,
									  @Query("to_date") String toDate,
									  @Query("student_pks") String studentPks);
	@GET("rest/student/my_profile")
	Call<ZResponse> myProfile(@Query("__platform__") String platform,
								  @Query("__token__") String token);

	/**
	 * pk is boxed, so a null value leaves it out of the query.
	 */
	@GET("rest/student/my_profile/edit/get")
	Call<ZResponse> fetchEditableProfile(@Query("__platform__") String platform,
								  @Query("__token__") String token,
										@Query("pk") Long pk);

	@GET("rest/student/transport")
	Call<ZResponse> transport(@Query("__platform__") String platform,
							  @Query("__token__") String token);

	@GET("rest/student/tracking_vehicle")
	Call<ZResponse> trackingVehicle(@Query("__platform__") String platform,
									@Query("__token__") String token);

	@GET("rest/student/class-sections")
	Call<ZResponse> classSections(@Query("__platform__") String platform,
								  @Query("__token__") String token);

	/**
	 * pk and updateType go in the query string. The profile JSON travels as the "data" part and
	 * any files as a list of parts.
	 */
	@Multipart
	@POST("rest/student/my_profile/edit/update")
    Call<ZResponse> updateStudentProfile(
			@Query("__platform__") String platform,
			@Query("__token__") String token,
			@Query("pk") Number pk,
			@Query("updateType") String updateType,
			@Part("data") RequestBody studentProfile,
			@Part List<MultipartBody.Part> file
	);
}
