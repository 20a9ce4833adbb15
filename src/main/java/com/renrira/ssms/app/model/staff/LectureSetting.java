/*
 * Gson-mapped holder of defaults for creating a lecture. Each field is filled from the JSON key
 * named in its SerializedName, and the getters hand the values back unchanged. Keys absent from
 * the block leave Java defaults: null strings and arrays, false flags and a zero duration.
 */
package com.renrira.ssms.app.model.staff;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Defaults for new lectures, from the "lectures" block of the staff module settings.
 */
public class LectureSetting {
    @SerializedName("default_platform")
    private String default_platform;

    @SerializedName("type")
    private String type;

    @SerializedName("ask_chapter")
    private boolean ask_chapter;

    @SerializedName("chapter_required")
    private boolean chapter_required;

    @SerializedName("default_duration")
    private int default_duration;

    @SerializedName("default_live_lecture")
    private boolean default_live_lecture;

    @SerializedName("default_publish_status")
    private String default_publish_status;

    /**
     * Kept as a raw JsonArray, so whoever reads the setting interprets the element layout.
     */
    @SerializedName("platforms")
    private JsonArray platforms;

    @SerializedName("repeat_modes")
    private JsonArray repeat_modes;

    public String getDefault_platform() {
        return default_platform;
    }

    public String getType() {
        return type;
    }

    public boolean isAsk_chapter() {
        return ask_chapter;
    }

    public boolean isChapter_required() {
        return chapter_required;
    }

    /**
     * Returns zero when the server omits default_duration, so callers cannot tell an absent value
     * from an explicit zero.
     */
    public int getDefault_duration() {
        return default_duration;
    }

    public boolean isDefault_live_lecture() {
        return default_live_lecture;
    }

    public String getDefault_publish_status() {
        return default_publish_status;
    }

    public JsonArray getPlatforms() {
        return platforms;
    }

    public JsonArray getRepeat_modes() {
        return repeat_modes;
    }
}
