/*
 * Thirteen feature flags with one getter each. The public constructor leaves all of them false for
 * the parsed keys to overwrite. The private one sets every flag to a single value and is used only
 * to build DEFAULT, the shared all-true instance. With private fields and no setters, nothing
 * outside can change DEFAULT or a parsed instance.
 */
package com.renrira.ssms.user.student;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.model.UserPermissions;

/**
 * Student feature flags as delivered in the "permissions" JSON of a student user. A key missing
 * from the payload reads as false (disabled).
 */
public class StudentUserPermissions implements UserPermissions {
    /**
     * Used when no permissions are stored for the user: every feature is enabled, so each
     * notification opens its screen, as the notifications without a permission check always do.
     */
    public static final StudentUserPermissions DEFAULT = new StudentUserPermissions(true);

    @SerializedName("attendance_enable")
    private boolean attendanceEnable;

    @SerializedName("homework_enable")
    private boolean homeworkEnable;

    @SerializedName("exam_result_enable")
    private boolean examResultEnable;

    @SerializedName("news_enable")
    private boolean newsEnable;

    @SerializedName("today_thought_enable")
    private boolean todayThoughtEnable;

    @SerializedName("leave_requests_enable")
    private boolean leaveRequestsEnable;

    @SerializedName("class_test_enable")
    private boolean classTestEnable;

    @SerializedName("online_test_enable")
    private boolean onlineTestEnable;

    /**
     * The key is "lecture_enabled", not ending in "_enable" like the others; a key spelled
     * differently in the payload would leave this false.
     */
    @SerializedName("lecture_enabled")
    private boolean lectureEnabled;

    /**
     * gallery_enable, video_gallery_enable and media_gallery_enable are independent, so one
     * gallery can be enabled while the others are off.
     */
    @SerializedName("gallery_enable")
    private boolean galleryEnable;

    @SerializedName("video_gallery_enable")
    private boolean videoGalleryEnable;

    @SerializedName("media_gallery_enable")
    private boolean mediaGalleryEnable;

    @SerializedName("classwork_enable")
    private boolean classworkEnable;

    public StudentUserPermissions() {
    }

    /**
     * A flag added to the class must also join one of these chained assignments, or DEFAULT would
     * leave it false.
     */
    private StudentUserPermissions(boolean enabled) {
        // Chained assignment gives each listed field the same value; the three lines together
        // cover all thirteen flags.
        attendanceEnable = homeworkEnable = examResultEnable = newsEnable = todayThoughtEnable = enabled;
        leaveRequestsEnable = classTestEnable = onlineTestEnable = lectureEnabled = enabled;
        galleryEnable = videoGalleryEnable = mediaGalleryEnable = classworkEnable = enabled;
    }

    public boolean isAttendanceEnable() {
        return attendanceEnable;
    }

    public boolean isHomeworkEnable() {
        return homeworkEnable;
    }

    public boolean isExamResultEnable() {
        return examResultEnable;
    }

    public boolean isNewsEnable() {
        return newsEnable;
    }

    public boolean isTodayThoughtEnable() {
        return todayThoughtEnable;
    }

    public boolean isLeaveRequestsEnable() {
        return leaveRequestsEnable;
    }

    public boolean isClassTestEnable() {
        return classTestEnable;
    }

    public boolean isOnlineTestEnable() {
        return onlineTestEnable;
    }

    public boolean isLectureEnabled() {
        return lectureEnabled;
    }

    public boolean isGalleryEnable() {
        return galleryEnable;
    }

    public boolean isVideoGalleryEnable() {
        return videoGalleryEnable;
    }

    public boolean isMediaGalleryEnable() {
        return mediaGalleryEnable;
    }

    public boolean isClassworkEnable() {
        return classworkEnable;
    }
}
