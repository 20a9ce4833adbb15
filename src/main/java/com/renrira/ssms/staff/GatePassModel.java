/*
 * Holds one gate pass as Gson maps it from the server's snake_case keys through SerializedName,
 * with Lombok generating getters and setters. The status text drives the derived values:
 * isStatusPending and setStatusImageDrawable compare it case-insensitively with the PENDING and
 * APPROVED constants. The designation helpers build a suffix that is shown next to a name. sendSms
 * and sendNotification start true and are changed by the approval dialog's switches.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

import lombok.Getter;
import lombok.Setter;

/**
 * A gate pass in full, as its detail screen shows it. sendSms, sendNotification and remarks are
 * what the approving or rejecting staff member chooses.
 */
@Getter
@Setter
public class GatePassModel {
    /**
     * Compared ignoring case, so "pending" or "APPROVED" from the server also match.
     */
    public static final String PENDING = "Pending", APPROVED = "Approved";

    private long pk;
    @SerializedName("gate_pass_id") private String gatePassId;
    private String status;
    @SerializedName("student_name") private String studentName;
    private String date;
    private String time;
    @SerializedName("class_name") private String className;
    @SerializedName("adm_no") private String admNo;
    @SerializedName("father_name") private String fatherName;
    @SerializedName("bus_name") private String busName;
    @SerializedName("route_name") private String routeName;
    @SerializedName("guardian_name") private String guardianName;
    private boolean registered;
    private String mobile;
    private String relation;
    @SerializedName("approved_by") private String approvedBy;
    @SerializedName("approved_by_designation") private String approvedByDesignation;
    @SerializedName("created_by") private String createdBy;
    @SerializedName("created_by_designation") private String createdByDesignation;
    private String reason;
    private String remarks;
    /**
     * The JSON key is image while the field name differs, so Lombok's accessors are
     * getGatePassImage and setGatePassImage.
     */
    @SerializedName("image") private String gatePassImage;
    /**
     * transient keeps these two fields out of Gson's JSON in both directions, so a model freshly
     * read from the server always starts with both true.
     */
    private transient boolean sendSms = true;
    private transient boolean sendNotification = true;

    public boolean isStatusPending() {
        return PENDING.equalsIgnoreCase(status);
    }

    /** " (designation)", or the given text when there is no designation. */
    public String getApprovedByDesignationOrElse(String other) {
        // Null and empty both give other; a designation of Principal gives " (Principal)", with a
        // leading space so it can follow the name directly.
        return approvedByDesignation == null || approvedByDesignation.isEmpty() ? other : " (" + approvedByDesignation + ")";
    }

    public String getCreatedByDesignationOrElse(String other) {
        // Same rule as for the approver, applied to the creator's designation.
        return createdByDesignation == null || createdByDesignation.isEmpty() ? other : " (" + createdByDesignation + ")";
    }

    /** A clock for pending, a tick for approved, a cross otherwise, each in its colour. */
    public void setStatusImageDrawable(Context context, ImageView view) {
        // Pending is tested first, so any status that is neither pending nor approved, null
        // included, gets the red cross.
        boolean approved = APPROVED.equalsIgnoreCase(status);
        view.setImageResource(isStatusPending() ? R.drawable.ic_access_time_black_24dp : approved ? R.drawable.ic_check : R.drawable.ic_close_24dp);
        view.setImageTintList(ColorStateList.valueOf(Util.getColor(context, isStatusPending() ? R.color.material_orange_600
                : approved ? R.color.material_green_600 : R.color.material_red_700)));
        // The raw status becomes the accessibility text, so a null status leaves the image without
        // one.
        view.setContentDescription(status);
    }
}
