/*
 * Declares the Retrofit endpoints of the school server that the feature services do not cover,
 * grouped under the section comments. Each method only builds a Call, and nothing is sent until
 * the caller enqueues or executes it. The return type decides how the answer is read: ZResponse is
 * unwrapped by the repositories' CallbackHandlerImpl, ResponseBody hands back the raw body, and
 * JsonObject comes parsed whole by the converter. @Query values go URL-encoded in the URL, @Field
 * values in a form-encoded body and @Part values in a multipart body.
 */
package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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

    /**
     * FormUrlEncoded puts username and password in the request body as form fields, so they stay
     * out of the URL; only the platform rides in the query, and no token is sent.
     */
    @FormUrlEncoded
    @POST("rest/user/login")
    Call<ZResponse> login(@Query("__platform__") String platform,
                          @Field("username") String username,
                          @Field("password") String password);

    /**
     * A POST without fields or body, so Retrofit sends an empty body; the otp travels in the query
     * beside the token.
     */
    @POST("rest/user/otp/verify")
    Call<ZResponse> verifyOtp(@Query("__platform__") String platform,
                              @Query("__token__") String token,
                              @Query("otp") String otp);

    /**
     * Sends only platform and token, both in the query, with an empty POST body.
     */
    @POST("rest/user/otp/resend")
    Call<ZResponse> resendOtp(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    /**
     * Answers a ZResponse for the repositories to unwrap; a null token is left out of the URL, not
     * sent empty.
     */
    @GET("rest/user/info")
    Call<ZResponse> userInfo(@Query("__platform__") String platform,
                             @Query("__token__") String token);

    // ---- staff attendance, staff leave, birthdays, dashboard widgets ----

    @GET("rest/dashboard/staff/widgets")
    Call<ZResponse> staffDashboardWidgets(@Query("__platform__") String platform,
                                          @Query("__token__") String token);

    /**
     * The coordinates are primitive doubles, so both are always sent, written in their Java string
     * form, e.g. 28.61 goes as latitude=28.61.
     */
    @POST("rest/attendance/staff/duty")
    Call<ZResponse> markDuty(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("latitude") double latitude,
                             @Query("longitude") double longitude);

    /**
     * date is passed through as the caller's text, only URL-encoded, so the caller picks its
     * format.
     */
    @GET("rest/attendance/staff/late-coming")
    Call<ZResponse> lateComingStaff(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date);

    /** Each staff member's attendance of the day; leftEarly keeps those who left before the duty hours end; options: the widget's, as JSON text. */
    @GET("rest/attendance/staff/day")
    Call<ZResponse> staffDayAttendance(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("date") String date,
                                       @Query("left_early") boolean leftEarly,
                                       @Query("options") String options);

    /**
     * Answers a raw ResponseBody, unlike the ZResponse calls around it, so the caller parses the
     * text itself and must close the body; offset and page_size are primitive ints and always
     * sent.
     */
    @GET("rest/attendance/staff/on-leave")
    Call<ResponseBody> staffOnLeave(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date,
                                    @Query("offset") int offset,
                                    @Query("page_size") int pageSize);

    /**
     * Also a raw body; it takes nothing beyond platform and token.
     */
    @GET("rest/staff/departments")
    Call<ResponseBody> fetchDepartments(@Query("__platform__") String platform,
                                        @Query("__token__") String token);

    /**
     * Either date may be null and is then left out of the URL.
     */
    @GET("rest/staff/birthdays")
    Call<ZResponse> staffBirthdays(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("from_date") String fromDate,
                                   @Query("to_date") String toDate);

    /**
     * A GET answering a raw body, keyed by the same from_date and to_date names that the apply
     * call sends as form fields.
     */
    @GET("rest/attendance/staff/leave-request/balance")
    Call<ResponseBody> newStaffLeaveBalance(@Query("__platform__") String platform,
                                            @Query("__token__") String token,
                                            @Query("from_date") String fromDate,
                                            @Query("to_date") String toDate);

    /**
     * Form-encoded POST: the six leave values go in the body, while platform and token stay in the
     * query; Retrofit skips null fields, and leave_data is plain text, so any structure must be
     * serialized first.
     */
    @FormUrlEncoded
    @POST("rest/attendance/staff/leave-request/apply")
    Call<ResponseBody> applyStaffLeave(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Field("from_date") String fromDate,
                                       @Field("to_date") String toDate,
                                       @Field("reason") String reason,
                                       @Field("from_status") String fromStatus,
                                       @Field("to_status") String toStatus,
                                       @Field("leave_data") String leaveData);

    /**
     * Takes no parameters beyond platform and token and answers a ZResponse.
     */
    @GET("rest/attendance/staff/leave-request/reasons/list")
    Call<ZResponse> staffLeaveReasons(@Query("__platform__") String platform,
                                      @Query("__token__") String token);

    /**
     * offset and page_size are primitives, so every request names a page.
     */
    @GET("rest/attendance/staff/leave-request/my")
    Call<ZResponse> myStaffLeaveRequests(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("offset") int offset,
                                         @Query("page_size") int pageSize);


    // ---- student attendance and leave requests ----

    @GET("rest/class-sections")
    Call<ResponseBody> classSections(@Query("__platform__") String platform,
                                     @Query("__token__") String token);

    /** Each class section's attendance of the day (yyyy-MM-dd). */
    @GET("rest/attendance/student/class-attendance")
    Call<ZResponse> classAttendance(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date);

    /** The section's students with their status of the day, whether it is a holiday, SMS/notification offered. */
    @GET("rest/attendance/student/section-attendance")
    Call<ZResponse> sectionAttendance(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("section_pk") long sectionPk,
                                      @Query("date") String date);

    /** attendance: the SectionAttendance as JSON. */
    @FormUrlEncoded
    @POST("rest/attendance/student/section-attendance/update")
    Call<ResponseBody> updateStudentAttendance(@Query("__platform__") String platform,
                                               @Query("__token__") String token,
                                               @Field("attendance") String attendance);

    /**
     * student_pk is a primitive long and always sent, 0 included; a null from_date or to_date is
     * left out.
     */
    @GET("rest/attendance/student/all")
    Call<ZResponse> allStudentAttendance(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("student_pk") long studentPk,
                                         @Query("from_date") String fromDate,
                                         @Query("to_date") String toDate);

    /**
     * Takes only the student pk besides platform and token.
     */
    @GET("rest/attendance/student/session")
    Call<ZResponse> studentSessionAttendance(@Query("__platform__") String platform,
                                             @Query("__token__") String token,
                                             @Query("student_pk") long studentPk);

    /** The signed-in student marks today's attendance. */
    @POST("rest/attendance/student/mark")
    Call<ZResponse> markAttendance(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("status") String status);

    /** Student leave requests still pending, for review. */
    @GET("rest/attendance/student/leave-requests")
    Call<ResponseBody> leaveRequests(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("offset") int offset,
                                     @Query("page_size") int pageSize);

    /** Student leave requests already decided. */
    @GET("rest/attendance/student/leave-requests/history")
    Call<ResponseBody> leaveRequestsHistory(@Query("__platform__") String platform,
                                            @Query("__token__") String token,
                                            @Query("offset") int offset,
                                            @Query("page_size") int pageSize);

    /** The signed-in student applies for leave; status is the role's default leave status. */
    @POST("rest/attendance/student/leave/apply")
    Call<ZResponse> applyLeave(@Query("__platform__") String platform,
                               @Query("__token__") String token,
                               @Query("from_date") String fromDate,
                               @Query("to_date") String toDate,
                               @Query("reason") String reason,
                               @Query("status") String status);

    /** Staff leave requests still pending, for the approvers. */
    @GET("rest/attendance/staff/leave-requests")
    Call<ZResponse> allStaffLeaveRequests(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("offset") int offset,
                                          @Query("page_size") int pageSize);

    /**
     * The same paging parameters and ZResponse answer as allStaffLeaveRequests, on the history
     * path.
     */
    @GET("rest/attendance/staff/leave-requests/history")
    Call<ZResponse> allStaffLeaveRequestsHistory(@Query("__platform__") String platform,
                                                 @Query("__token__") String token,
                                                 @Query("offset") int offset,
                                                 @Query("page_size") int pageSize);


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

    @GET("rest/student/360-view")
    Call<ZResponse> student360View(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("student_pk") Long studentPk);

    /** The student's profile with admission numbers and transport (its tabs). */
    @GET("rest/student/profile/detail")
    Call<ZResponse> studentProfileDetail(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Query("student_pk") long studentPk);

    /**
     * Takes no parameters beyond platform and token.
     */
    @GET("rest/staff/contacts")
    Call<ZResponse> staffContacts(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /**
     * Takes no parameters beyond platform and token and answers a ZResponse.
     */
    @GET("rest/staff/class-incharge/list")
    Call<ZResponse> classInchargeList(@Query("__platform__") String platform,
                                      @Query("__token__") String token);

    /**
     * Paged with primitive ints, so offset and page_size are always in the URL.
     */
    @GET("rest/gate-pass/list")
    Call<ZResponse> gatePassList(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("offset") int offset,
                                 @Query("page_size") int pageSize);

    /**
     * The key is plain "pk" here, not a prefixed name like concession_pk, so callers cannot reuse
     * another call's parameter names.
     */
    @GET("rest/gate-pass/detail")
    Call<ZResponse> gatePassDetail(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("pk") long pk);

    /**
     * The two booleans are always sent, as the text "true" or "false"; the POST body is empty.
     */
    @POST("rest/gate-pass/approve")
    Call<ZResponse> gatePassApprove(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("pk") long pk,
                                    @Query("send_sms") boolean sendSms,
                                    @Query("send_notification") boolean sendNotification);

    /**
     * Unlike the concession cancel, remarks go in a form-encoded body while pk stays in the query;
     * null remarks are skipped, leaving an empty form.
     */
    @FormUrlEncoded
    @POST("rest/gate-pass/reject")
    Call<ZResponse> gatePassReject(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("pk") long pk,
                                   @Field("remarks") String remarks);

    /** A term's marks of one student (null: the signed-in student), subject by assessment. */
    @GET("rest/examination/term-result")
    Call<ZResponse> termWiseResult(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("term_pk") long termPk,
                                   @Query("student_pk") Long studentPk);

    /**
     * Both filters are boxed, so a null is left out, e.g. with only a term given, the URL carries
     * term_pk alone.
     */
    @GET("rest/examination/subjects")
    Call<ZResponse> examSubjects(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("section_pk") Long sectionPk,
                                 @Query("term_pk") Long termPk);

    /**
     * A null term_pk is left out of the URL.
     */
    @GET("rest/examination/assessments")
    Call<ZResponse> examAssessments(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("term_pk") Long termPk);

    /**
     * Four boxed filters; each null one is left out, so the URL carries only the pks given.
     */
    @GET("rest/examination/marks/list")
    Call<ZResponse> examMarks(@Query("__platform__") String platform,
                              @Query("__token__") String token,
                              @Query("section_pk") Long sectionPk,
                              @Query("term_pk") Long termPk,
                              @Query("subject_pk") Long subjectPk,
                              @Query("assessment_pk") Long assessmentPk);

    /**
     * The pks ride in the query, and the marks go as one JSON text in the results form field of
     * the body.
     */
    @FormUrlEncoded
    @POST("rest/examination/marks/save")
    Call<ZResponse> examMarksSave(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("term_pk") Long termPk,
                                  @Query("subject_pk") Long subjectPk,
                                  @Query("assessment_pk") Long assessmentPk,
                                  @Field("results") String results);


    // ---- class tests, lesson plans, notebook checking ----

    /** The test as JSON (pk only when editing); the answer is the raw saved test. */
    @FormUrlEncoded
    @POST("rest/class-test/save")
    Call<JsonObject> addWeeklyTest(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Field("weekly_test") String weeklyTest);

    /**
     * Answers a JsonObject parsed whole, not a ZResponse, so the caller reads any status fields
     * itself; both pks are primitive ints and always sent.
     */
    @POST("rest/class-test/publish")
    Call<JsonObject> publishWeeklyTest(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("subject_pk") int subjectPk,
                                       @Query("weekly_test_pk") int weeklyTestPk);

    /**
     * Also answers a bare JsonObject; the POST carries only query values and an empty body.
     */
    @POST("rest/class-test/cancel")
    Call<JsonObject> cancelWeeklyTest(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Query("pk") int pk);

    /** The test's performa: header counts and its students grouped by percentage of marks. */
    @GET("rest/class-test/performa")
    Call<JsonObject> classTestPerformaPdf(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("pk") int pk);


    // ---- lectures, assignments, homework ----

    /** Pk lists (sections, subjects, staff) are JSON text such as "[1,2]"; null filters are left out. */
    @GET("rest/lectures/list")
    Call<ZResponse> lectureList(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("start_date") String startDate,
                                @Query("end_date") String endDate,
                                @Query("sections") String sections,
                                @Query("subjects") String subjects,
                                @Query("staff") String staff,
                                @Query("publish_status") String publishStatus,
                                @Query("offset") Integer offset,
                                @Query("page_size") Integer pageSize);

    /**
     * lecture_pk is a primitive long, always sent.
     */
    @GET("rest/lectures/detail")
    Call<ZResponse> lectureDetail(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("lecture_pk") long lecturePk);

    /**
     * A POST with every value in the query and an empty body, like join and reminder below.
     */
    @POST("rest/lectures/start")
    Call<ZResponse> startLecture(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("lecture_pk") long lecturePk);

    /**
     * Same shape as startLecture, on the join path.
     */
    @POST("rest/lectures/join")
    Call<ZResponse> joinLecture(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("lecture_pk") long lecturePk);

    /**
     * Same shape as startLecture, on the reminder path.
     */
    @POST("rest/lectures/reminder")
    Call<ZResponse> lectureReminder(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("lecture_pk") long lecturePk);

    /**
     * Unlike the other lecture calls, it answers a raw ResponseBody, which the caller must read
     * and close.
     */
    @POST("rest/lectures/delete")
    Call<ResponseBody> deleteLecture(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("lecture_pk") long lecturePk);

    /**
     * offset and page_size are boxed Integers, so both may be null and are then left out, e.g.
     * with both null only platform and token are sent.
     */
    @GET("rest/assignments/list")
    Call<ZResponse> assignments(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("offset") Integer offset,
                                @Query("page_size") Integer pageSize);

    /**
     * assignment_pk is a primitive long, always sent.
     */
    @GET("rest/assignments/detail")
    Call<ZResponse> assignmentDetail(@Query("__platform__") String platform,
                                     @Query("__token__") String token,
                                     @Query("assignment_pk") long assignmentPk);

    /**
     * The pk is always sent; the boxed paging values are left out when null.
     */
    @GET("rest/assignments/submissions")
    Call<ZResponse> assignmentSubmissions(@Query("__platform__") String platform,
                                          @Query("__token__") String token,
                                          @Query("assignment_pk") long assignmentPk,
                                          @Query("offset") Integer offset,
                                          @Query("page_size") Integer pageSize);

    /**
     * section_pk is always sent; a null date or type is left out of the URL.
     */
    @GET("rest/homework/detail")
    Call<ZResponse> homework(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("section_pk") long sectionPk,
                             @Query("date") String date,
                             @Query("type") String type);

    /** subjects: the HomeworkSubject list as JSON; deleted_attachments: [{"pk": n}, ...]. */
    @FormUrlEncoded
    @POST("rest/homework/save")
    Call<ZResponse> saveHomework(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Field("section_pk") long sectionPk,
                                 @Field("date") String date,
                                 @Field("type") String type,
                                 @Field("subjects") String subjects,
                                 @Field("deleted_attachments") String deletedAttachments);

    /**
     * Multipart upload: subject_pk rides in the query, and the unnamed Part must be a
     * MultipartBody.Part that the caller builds with its own form-data name and file body.
     */
    @Multipart
    @POST("rest/homework/attachment/upload")
    Call<ZResponse> uploadHomeworkAttachment(@Query("__platform__") String platform,
                                             @Query("__token__") String token,
                                             @Query("subject_pk") long subjectPk,
                                             @Part MultipartBody.Part file);

    // ---- circulars, events, media, downloads ----

    @GET("rest/circulars/detail")
    Call<ZResponse> circular(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("circular_pk") long circularPk);

    /** The events of a month (1-12) that the user may see. */
    @GET("rest/events/list")
    Call<ZResponse> events(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("month") int month,
                           @Query("year") int year);

    /**
     * okhttp3.ResponseBody is written out in full but is the same type as the imported
     * ResponseBody; the raw body is the caller's to read and close.
     */
    @GET("rest/events/classes")
    Call<okhttp3.ResponseBody> eventClasses(@Query("__platform__") String platform,
                                            @Query("__token__") String token,
                                            @Query("event_pk") long eventPk);

    /**
     * Same raw-body shape as eventClasses, on the departments path.
     */
    @GET("rest/events/departments")
    Call<okhttp3.ResponseBody> eventDepartments(@Query("__platform__") String platform,
                                                @Query("__token__") String token,
                                                @Query("event_pk") long eventPk);

    /**
     * com.google.gson.JsonObject is the same type as the imported JsonObject; the POST has an
     * empty body.
     */
    @POST("rest/events/delete")
    Call<com.google.gson.JsonObject> eventDeletion(@Query("__platform__") String platform,
                                                   @Query("__token__") String token,
                                                   @Query("event_pk") long eventPk);

    /**
     * Paged with primitive ints, both always sent.
     */
    @GET("rest/media-gallery/albums")
    Call<ZResponse> mediaGallery(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("offset") int offset,
                                 @Query("page_size") int pageSize);

    /**
     * album_pk is a primitive long, always sent.
     */
    @GET("rest/media-gallery/album")
    Call<ZResponse> mediaAlbum(@Query("__platform__") String platform,
                               @Query("__token__") String token,
                               @Query("album_pk") long albumPk);

    /**
     * parent_pk is a primitive long, so the URL always carries one, 0 included.
     */
    @GET("rest/downloads/categories")
    Call<ZResponse> downloadCategories(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("parent_pk") long parentPk);


    // ---- visitor passes, transport, class sections, staff photo ----

    /** Each route's students and how many of them were picked and dropped on date (yyyy-MM-dd). */
    @GET("rest/transport/attendance/routes")
    Call<ZResponse> routeAttendance(@Query("__platform__") String platform,
                                    @Query("__token__") String token,
                                    @Query("date") String date);

    /** Answers {"url": the new image's address}, or {"error": true, ...}. */
    @Multipart
    @POST("rest/staff/image/upload")
    Call<JsonObject> uploadStaffImage(@Query("__platform__") String platform,
                                      @Query("__token__") String token,
                                      @Part MultipartBody.Part file,
                                      @Part("staff_user_pk") RequestBody staffUserPk);

}
