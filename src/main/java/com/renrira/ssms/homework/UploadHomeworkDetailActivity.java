/*
 * Teacher screen for today's homework of one class section. When the sections arrive they fill the
 * spinner, and each selection loads that section's subjects for the date into
 * UploadHomeworkListView. Picking a file goes through open, which remembers the row, subject and
 * listener and starts the system content picker; upload then sends the file for that subject and
 * hands the result back to that row. Save posts the edited subjects together with the deleted
 * attachments and, on success, empties that list.
 */
package com.renrira.ssms.homework;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OpenFileSelector;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.AttachmentData;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.HomeworkSubject;
import com.renrira.ssms.onlinelecture.service.LectureRepository;
import com.renrira.ssms.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MultipartBody;

/**
 * Today's homework of a class section the teacher picks: one row per subject whose text and files
 * are edited in place; Save sends them all with the files removed. A file is stored as soon as it
 * is picked.
 */
public class UploadHomeworkDetailActivity extends BaseActivity implements OpenFileSelector {
    private static final String TYPE = "Homework";
    /**
     * Computed once per activity, in the yyyy-MM-dd form that both load and save send to the
     * server.
     */
    private final String date = Util.formatDate(new Date(), "yyyy-MM-dd");
    private UploadHomeworkListView homeworkListView;
    private Spinner sectionSpinner;
    private View pickedView;
    /**
     * Only this pk survives a recreation through the saved state; pickedView and pickedListener
     * are lost then, and upload falls back to reloading the list.
     */
    private long pickedSubjectPk;
    private OnFileSelectedListener pickedListener;
    /**
     * Registered as a field initialiser, so it exists before the activity starts, as the Activity
     * Result API requires; the picked Uri, or null on cancel, goes to upload.
     */
    private final ActivityResultLauncher<String> filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_homework_detail);
        // Restores the subject the picker was opened for, so a file picked after the activity was
        // recreated still goes to that subject.
        if (savedInstanceState != null) pickedSubjectPk = savedInstanceState.getLong("pickedSubjectPk");
        setupToolbar(TYPE, Util.formatDate(new Date(), "d MMM, y"), true);
        setUpProgressIndicator();
        setHideableView(findViewById(R.id.subject_list));
        homeworkListView = new UploadHomeworkListView(this, new ArrayList<>(), this, true, findViewById(R.id.subject_list));
        homeworkListView.setEditable(true);
        homeworkListView.setType(TYPE);
        sectionSpinner = findViewById(R.id.section_spinner);
        findViewById(R.id.save_button).setOnClickListener(v -> save());
        // The listener is attached only once the sections arrive; the spinner then reports its
        // first selection, which triggers the first load.
        new LectureRepository(this).classSections(sections -> {
            sectionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sections));
            sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    load();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("pickedSubjectPk", pickedSubjectPk);
    }

    private long sectionPk() {
        // Assumes a section is selected: save checks this first, and load is reached only from a
        // selection.
        return ((ClassSection) sectionSpinner.getSelectedItem()).getPk();
    }

    private void load() {
        showProgressIndicator(true);
        // On failure only the indicator is hidden, and the subjects shown before stay on screen.
        HomeworkSubject.list(this, Util.getUser(this).getToken(), sectionPk(), date, TYPE, new Callback<HomeworkSubject[]>() {
            @Override
            public void onSuccess(HomeworkSubject[] subjects) {
                showProgressIndicator(false);
                homeworkListView.setData(subjects);
            }

            @Override
            public void onFailure(Throwable error) {
                showProgressIndicator(false);
            }
        });
    }

    private void save() {
        if (sectionSpinner.getSelectedItem() == null) return;
        showProgress("Saving...");
        // Both lists are turned into JSON strings at this point, so edits made while the request
        // runs are not sent.
        HomeworkSubject.save(this, Util.getUser(this).getToken(), sectionPk(), date, TYPE, Util.json(homeworkListView.getHomeworkSubjects()),
                Util.json(homeworkListView.getDeletedAttachments()), new Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        hideProgress();
                        // Cleared only after a successful save, so after a failed save the same
                        // deletions are sent again on the next save.
                        homeworkListView.getDeletedAttachments().clear();
                        Util.showToast(UploadHomeworkDetailActivity.this, TYPE + " saved");
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        hideProgress();
                    }
                });
    }

    @Override
    public void open(View view, long subjectPk, OnFileSelectedListener listener) {
        pickedView = view;
        pickedSubjectPk = subjectPk;
        pickedListener = listener;
        filePicker.launch("*/*");
    }

    /** Stores the picked file for the subject; the row shows it once the server has it. */
    private void upload(Uri uri) {
        // A cancelled pick gives a null Uri, and a failed conversion gives a null file; both stop
        // here without a request.
        File file = uri == null ? null : Util.convertUriToFile(this, uri);
        if (file == null) return;
        // The content resolver's MIME type for the Uri goes into the request body along with the
        // file.
        String type = getContentResolver().getType(uri);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), Util.prepareRequestBody(file, type));
        showProgress("Uploading...");
        HomeworkSubject.uploadAttachment(this, Util.getUser(this).getToken(), pickedSubjectPk, part, new Callback<AttachmentData>() {
            @Override
            public void onSuccess(AttachmentData attachment) {
                hideProgress();
                // With a listener the new attachment goes straight to the row that asked for it;
                // without one, as after a recreation, the section is reloaded so that the
                // attachment shows.
                if (pickedListener != null) pickedListener.onFileSelected(pickedView, attachment);
                else if (sectionSpinner.getSelectedItem() != null) load();
            }

            @Override
            public void onFailure(Throwable error) {
                hideProgress();
            }
        });
    }
}
