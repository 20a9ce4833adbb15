/*
 * Fixed catalogue of menu entries, each pairing a small icon resource, a larger coloured image
 * resource and the Activity class a tap starts. The constants are shared instances whose fields
 * never change after construction. Drawables are resolved only when asked for, through
 * ContextCompat and the caller's Context, while the raw icon id is also exposed for callers that
 * need the resource id itself. Being Serializable lets an entry travel inside a Menu when that
 * Menu is written to a Parcel.
 */
package com.renrira.ssms.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renrira.ssms.R;
import com.renrira.ssms.WeblinkActivity;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.events.EventCalendarActivity;
import com.renrira.ssms.fees.PayFeeOnline;
import com.renrira.ssms.gallery.video.GalleryVideoListActivity;
import com.renrira.ssms.notebook.NotebookTestOverviewActivity;

import java.io.Serializable;

/**
 * What a menu shows and opens: its icon, its coloured image and the screen it starts.
 */
public class AppMenu implements Serializable {

    /**
     * Many entries here open SimpleScreenActivity, so the target class alone does not tell them
     * apart; STUDENT_CIRCULAR and REMARKS are built from identical arguments, as are
     * STUDENT_ACHIEVEMENT and EXAM_SCHEDULES.
     */
    public static final AppMenu STUDENT_NOTEBOOK = new AppMenu(R.drawable.ic_homework, R.drawable.homework, NotebookTestOverviewActivity.class);
    public static final AppMenu PHOTO_ALBUM = new AppMenu(R.drawable.ic_image_gallery, R.drawable.image_gallery, SimpleScreenActivity.class);
    public static final AppMenu STUDENT_EVENT_CALENDAR = new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, EventCalendarActivity.class);
    public static final AppMenu STUDENT_CIRCULAR = new AppMenu(R.drawable.ic_communication, R.drawable.communication, SimpleScreenActivity.class);
    public static final AppMenu NEWS = new AppMenu(R.drawable.ic_newspaper, R.drawable.newspaper, SimpleScreenActivity.class);
    public static final AppMenu THOUGHT = new AppMenu(R.drawable.ic_info, R.drawable.info, SimpleScreenActivity.class);
    public static final AppMenu STUDENT_VIDEO_GALLERY = new AppMenu(R.drawable.ic_video_gallery, R.drawable.video_gallery, GalleryVideoListActivity.class);
    public static final AppMenu STUDENT_ACHIEVEMENT = new AppMenu(R.drawable.ic_exam_result, R.drawable.exam_result, SimpleScreenActivity.class);
    public static final AppMenu ONLINE_FEE_PAY = new AppMenu(R.drawable.ic_pay, R.drawable.pay, PayFeeOnline.class);
    /**
     * The five web-link entries from FACEBOOK to INSTAGRAM are built from identical arguments: the
     * same open-in-new drawable as both icon and image, and WeblinkActivity. Since AppMenu does
     * not override equals, only object identity distinguishes them.
     */
    public static final AppMenu FACEBOOK = new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class);
    public static final AppMenu WHATSAPP = new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class);
    public static final AppMenu YOUTUBE = new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class);
    public static final AppMenu WEBSITE = new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class);
    public static final AppMenu INSTAGRAM = new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class);
    public static final AppMenu EXAM_SCHEDULES = new AppMenu(R.drawable.ic_exam_result, R.drawable.exam_result, SimpleScreenActivity.class);
    public static final AppMenu COMPETITION_CERTIFICATES = new AppMenu(R.drawable.ic_quiz, R.drawable.quiz, SimpleScreenActivity.class);
    public static final AppMenu REMARKS = new AppMenu(R.drawable.ic_communication, R.drawable.communication, SimpleScreenActivity.class);

    /**
     * These are drawable resource ids, not drawables; the Context-taking getters resolve them on
     * demand.
     */
    private final int iconDrawable;
    private final int imageDrawable;
    private final Class<? extends Activity> targetActivityClass;

    public AppMenu(int iconDrawable, int imageDrawable, Class<? extends Activity> targetActivityClass) {
        this.iconDrawable = iconDrawable;
        this.imageDrawable = imageDrawable;
        this.targetActivityClass = targetActivityClass;
    }

    /**
     * Returns the bare resource id, for callers that set the icon by id rather than by Drawable.
     */
    public int getIconDrawable() {
        return iconDrawable;
    }

    /**
     * ContextCompat.getDrawable loads the resource against the given Context, so theme attributes
     * follow that Context.
     */
    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, iconDrawable);
    }

    public Drawable getImageDrawable(Context context) {
        return ContextCompat.getDrawable(context, imageDrawable);
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }
}
