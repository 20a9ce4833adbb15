/*
 * Holds one class test as Gson reads it from the server, and carries it between screens as a
 * Parcelable. Parceling writes the whole object as one JSON string with Gson and reads it back the
 * same way. So writeToParcel and createFromParcel must stay in step, and each field comes back
 * under the same serialized name it was written with. Marks and the split date stay as text and
 * are never parsed here.
 */
package com.renrira.ssms.class_test.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A class test of one subject in one class section. Marks come as text such as "25.00"; the date
 * comes split as day "7", month "Mar" and year "2026" besides test_date (yyyy-MM-dd).
 */
public class WeeklyTest implements Parcelable {

    private int pk;
    private String name;
    @SerializedName("subject_pk")
    private int subjectPk;
    private String category;
    @SerializedName("category_pk")
    private long categoryPk;
    /**
     * The field name is itself the JSON key, so renaming it changes the key that Gson reads and
     * writes.
     */
    private String max_marks;
    private String pass_marks;
    private String description;
    @SerializedName("test_date")
    private String testDate;
    private String day;
    private String month;
    private String year;
    private String status;

    public int getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public int getSubjectPk() {
        return subjectPk;
    }

    public String getCategory() {
        return category;
    }

    public long getCategoryPk() {
        return categoryPk;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public String getPass_marks() {
        return pass_marks;
    }

    public String getDescription() {
        return description;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field under its serialized name and leaves null fields
        // out of the JSON, so those come back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<WeeklyTest> CREATOR = new Creator<WeeklyTest>() {
        @Override
        public WeeklyTest createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote; a key missing from the JSON leaves
            // its field at the default, 0 or null.
            return new Gson().fromJson(in.readString(), WeeklyTest.class);
        }

        @Override
        public WeeklyTest[] newArray(int size) {
            return new WeeklyTest[size];
        }
    };
}
