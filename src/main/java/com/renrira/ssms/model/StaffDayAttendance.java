/*
 * A Gson-bound record of one staff member's attendance for a day. Each field's @SerializedName
 * names the JSON key it is read from, so a Java field can be renamed freely, but editing an
 * annotation string changes which key is matched. Apart from the plain accessors, only
 * isCallingAvailable adds logic: it reports whether any contact number is present. No value is
 * checked or parsed here, so times, status and image stay exactly as the JSON carried them.
 */
package com.renrira.ssms.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class StaffDayAttendance {

    /**
     * A key missing from the JSON leaves its String field null and its int field 0, so callers
     * must allow for both.
     */
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("father_name")
    private String fatherName;

    /**
     * The Java names differ from the JSON keys ("mobile", "phone"). These two fields are the only
     * inputs to isCallingAvailable.
     */
    @SerializedName("mobile")
    private String staffMobile;

    @SerializedName("phone")
    private String staffPhone;



    /**
     * Held as int, so Gson fails when the JSON value is fractional or exceeds the int range. An
     * absent key reads as 0.
     */
    @SerializedName("staff_pk")
    private int staffPk;

    @SerializedName("code")
    private String code;

    @SerializedName("card_no")
    private String cardNo;

    @SerializedName("name")
    private String name;


    @SerializedName("department_name")
    private String departmentName;

    @SerializedName("department_pk")
    private int departmentPk;

    /**
     * All four time fields are kept as raw strings, and no format is assumed or enforced in this
     * class.
     */
    @SerializedName("staff_out_time")
    private String staffOutTime;

    @SerializedName("staff_in_time")
    private String staffInTime;

    @SerializedName("staff_first_half_end_time")
    private String staffFirstHalfEndTime;

    @SerializedName("staff_second_half_start_time")
    private String staffSecondHalfStartTime;

    @SerializedName("designation")
    private String designation;

    /**
     * The status is the server's string as-is; no set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status;

    /**
     * Read from the JSON key "image"; the string is stored unaltered.
     */
    @SerializedName("image")
    private String staffImage;

    @SerializedName("gender")
    private String gender;

    /**
     * TextUtils.isEmpty treats null and "" alike. A null mobile with phone "" gives false, an
     * empty mobile with phone "123" gives true, and a single space counts as present.
     */
    public boolean isCallingAvailable(){
        return !TextUtils.isEmpty(staffMobile) || !TextUtils.isEmpty(staffPhone);
    }

    /**
     * The accessors below only get or set a field and perform no validation.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getDepartmentPk() {
        return departmentPk;
    }

    public void setDepartmentPk(int departmentPk) {
        this.departmentPk = departmentPk;
    }

    public String getStaffInTime() {
        return staffInTime;
    }

    public void setStaffInTime(String staffInTime) {
        this.staffInTime = staffInTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getStaffSecondHalfStartTime() {
        return staffSecondHalfStartTime;
    }

    public void setStaffSecondHalfStartTime(String staffSecondHalfStartTime) {
        this.staffSecondHalfStartTime = staffSecondHalfStartTime;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStaffOutTime() {
        return staffOutTime;
    }

    public void setStaffOutTime(String staffOutTime) {
        this.staffOutTime = staffOutTime;
    }

    public String getStaffFirstHalfEndTime() {
        return staffFirstHalfEndTime;
    }

    public void setStaffFirstHalfEndTime(String staffFirstHalfEndTime) {
        this.staffFirstHalfEndTime = staffFirstHalfEndTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public int getStaffPk() {
        return staffPk;
    }

    public void setStaffPk(int staffPk) {
        this.staffPk = staffPk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStaffImage() {
        return staffImage;
    }

    public void setStaffImage(String staffImage) {
        this.staffImage = staffImage;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getStaffMobile() {
        return staffMobile;
    }

    public void setStaffMobile(String staffMobile) {
        this.staffMobile = staffMobile;
    }
}
