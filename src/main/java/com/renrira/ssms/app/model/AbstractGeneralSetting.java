/*
 * Holds speech and display options read from the server's settings JSON under their serialized
 * names; the field initialisers give the values used when nothing overrides them.
 */
package com.renrira.ssms.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * General settings shared by the staff and student modules.
 */
public abstract class AbstractGeneralSetting {

    /**
     * Starts at 1 for both rate and pitch.
     */
    @SerializedName("text_to_speech_rate")
    private float text_to_speech_rate = 1f;

    @SerializedName("text_to_speech_pitch")
    private float text_to_speech_pitch = 1f;

    /**
     * False by default, so speech stays on unless the settings turn it off.
     */
    @SerializedName("disable_text_to_speech")
    private boolean disable_text_to_speech;

    /**
     * Shown unless the block turns it off (Student360ViewActivity's default).
     */
    @SerializedName("show_bank_details")
    private boolean show_bank_details = true;

    public float getText_to_speech_rate() {
        return text_to_speech_rate;
    }

    public float getText_to_speech_pitch() {
        return text_to_speech_pitch;
    }

    public boolean isDisable_text_to_speech() {
        return disable_text_to_speech;
    }

    public boolean isShow_bank_details() {
        return show_bank_details;
    }
}
