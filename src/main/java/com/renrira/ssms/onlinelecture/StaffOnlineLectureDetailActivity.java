package com.renrira.ssms.onlinelecture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.onlinelecture.fragments.StaffLectureDetailsTabFragment;
import com.renrira.ssms.onlinelecture.service.LectureRepository;
import com.renrira.ssms.util.Util;

/**
 * One lecture for its teacher: the details tab, titled with the "title" and "subtitle" extras
 * (subject and date) until the details arrive. The tab's reminder button lands here.
 */
public class StaffOnlineLectureDetailActivity extends BaseActivity {

    private long lecturePk;

    public static Intent createIntent(Context context, String platform, String lectureType, long lecturePk,
                                      boolean askChapter, boolean chapterRequired) {
        return new Intent(context, StaffOnlineLectureDetailActivity.class)
                .putExtra("platform", platform)
                .putExtra("lecture_type", lectureType)
                .putExtra("lecture_pk", lecturePk)
                .putExtra("ask_chapter", askChapter)
                .putExtra("chapter_required", chapterRequired);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_online_lecture_detail);
        Intent intent = getIntent();
        setupToolbar(intent.getStringExtra("title"), intent.getStringExtra("subtitle"), true);
        lecturePk = intent.getLongExtra("lecture_pk", 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StaffLectureDetailsTabFragment.newInstance(lecturePk))
                    .commit();
        }
    }

    /** Reminds the lecture's students; the server's message tells how many. */
    public void sendLectureReminder() {
        showProgress("Sending reminder...");
        new LectureRepository(this).sendReminder(lecturePk, response -> {
            hideProgress();
            // A failure has already shown the server's message.
            if (response != null) Util.showToast(this, response.get("message").getAsString());
        });
    }
}
