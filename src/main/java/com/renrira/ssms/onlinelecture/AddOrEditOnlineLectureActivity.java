/*
 * Holds a fluent builder for the intent that opens the lecture add or edit screen. Each setter
 * stores one extra under a fixed key and returns the same builder, so calls chain in any order. An
 * extra that is never set is simply absent from the intent.
 */
package com.renrira.ssms.onlinelecture;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed (the lecture defaults the IntentBuilder puts in, or the lecture to edit).
 */
public class AddOrEditOnlineLectureActivity extends SimpleScreenActivity {

    /**
     * The builder wraps a single Intent created in its constructor. build returns that same
     * object, so setter calls made after build still change it.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, AddOrEditOnlineLectureActivity.class);
        }

        public IntentBuilder setLecturePk(long pk) {
            // Stored as a long extra under "lecture_pk", the same key that
            // StaffOnlineLectureDetailActivity writes and reads.
            intent.putExtra("lecture_pk", pk);
            return this;
        }

        public IntentBuilder setPlatform(String platform) {
            intent.putExtra("platform", platform);
            return this;
        }

        public IntentBuilder setLectureType(String type) {
            intent.putExtra("lecture_type", type);
            return this;
        }

        public IntentBuilder setAskForChapter(boolean ask) {
            // "ask_chapter" and "chapter_required" are the same keys that
            // StaffOnlineLectureDetailActivity.createIntent writes.
            intent.putExtra("ask_chapter", ask);
            return this;
        }

        public IntentBuilder setRequireChapter(boolean required) {
            intent.putExtra("chapter_required", required);
            return this;
        }

        public IntentBuilder setDefaultDuration(int minutes) {
            // The duration is a number of minutes, stored as an int extra.
            intent.putExtra("default_duration", minutes);
            return this;
        }

        public IntentBuilder setDefaultLiveLecture(boolean live) {
            intent.putExtra("default_live_lecture", live);
            return this;
        }

        public IntentBuilder setDefaultPublishStatus(String status) {
            intent.putExtra("default_publish_status", status);
            return this;
        }

        public IntentBuilder setPlatforms(ArrayList<String> platforms) {
            // Both lists go in as string array list extras, so the caller must hand over an
            // ArrayList.
            intent.putStringArrayListExtra("platforms", platforms);
            return this;
        }

        public IntentBuilder setRepeatModes(ArrayList<String> repeatModes) {
            intent.putStringArrayListExtra("repeat_modes", repeatModes);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
