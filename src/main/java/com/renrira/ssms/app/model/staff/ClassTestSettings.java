package com.renrira.ssms.app.model.staff;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Class test options, from the "class_test" block of the staff module settings.
 */
public class ClassTestSettings {
    @SerializedName("category_enabled")
    private boolean categoryEnabled;

    public boolean isCategoryEnabled() {
        return categoryEnabled;
    }

    /**
     * The current staff user's class test settings, or null when the block is absent.
     */
    public static ClassTestSettings from(Context context) {
        return StaffAppSetting.from(context).getClassTestSettings();
    }
}
