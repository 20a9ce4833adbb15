/*
 * Renders one editable row per HomeworkSubject into a caller-supplied LinearLayout. Each row
 * carries a subject header, a text field bound to the subject's homework text and a nested
 * UploadHomeworkAttachmentListView for its attachments. Edits are written straight back into the
 * HomeworkSubject objects, so getHomeworkSubjects returns the edited data. Attachment removals are
 * collected in deletedAttachments. The editable, type and attachment-allowed flags are read only
 * while rows are built, so set them before notifyDataSetChanged or setData.
 */
package com.renrira.ssms.homework;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrira.ssms.Interfaces.OpenFileSelector;
import com.renrira.ssms.R;
import com.renrira.ssms.model.AttachmentData;
import com.renrira.ssms.model.HomeworkSubject;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadHomeworkListView {
    private final Context context;
    private final List<HomeworkSubject> homeworkSubjects;
    private final LinearLayout parent;
    /**
     * Passed to every row's attachment list as its delete-allowed flag.
     */
    private final boolean deleteHomework;
    private final OpenFileSelector openFileSelector;
    private String type;
    private boolean editable;
    /**
     * Each delete callback from any row appends a new {"pk": id} map. The list is never cleared
     * here and keeps its entries across notifyDataSetChanged and setData.
     */
    private final ArrayList<Map<String, Long>> deletedAttachments;

    private boolean isAttachmentAllowed = true;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Header colours are picked at random on every row build, so a subject's colour can change
     * each time the rows are rebuilt.
     */
    private final int[] backgrounds = new int[] {
            R.color.material_red_500,
            R.color.material_cyan_500,
            R.color.material_green_500,
            R.color.material_indigo_500,
            R.color.material_deep_purple_500,
            R.color.material_lime_900,
            R.color.material_pink_500,
            R.color.material_brown_500,
            R.color.material_teal_500,
            R.color.material_grey_500,
            R.color.material_deep_orange_500,
    };

    public UploadHomeworkListView(
            Context context,
            List<HomeworkSubject> homeworkSubjects,
            OpenFileSelector openFileSelector,
            boolean deleteHomework,
            LinearLayout parent
    ) {
        this.context = context;
        this.homeworkSubjects = homeworkSubjects;
        this.openFileSelector = openFileSelector;
        this.deleteHomework = deleteHomework;
        this.parent = parent;
        this.deletedAttachments = new ArrayList<>();
    }

    /**
     * Discards every existing row and inflates a fresh one per subject, so text typed into the old
     * views survives only because the watchers already copied it into the subjects.
     */
    public void notifyDataSetChanged() {
        parent.removeAllViews();

        for (HomeworkSubject subject : homeworkSubjects) {
            parent.addView(getView(subject));
        }
    }

    public View getView(HomeworkSubject homeworkSubject) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.upload_homework_detail_item, parent, false);

        TextView header = rowView.findViewById(R.id.homework_detail_item_header_text);
        EditText et = rowView.findViewById(R.id.homework_detail_item_edit_text);
        View btnAttachment = rowView.findViewById(R.id.attachment_btn);
        LinearLayout list = rowView.findViewById(R.id.subject_attachment_list);

        header.setText(Util.capitalize(homeworkSubject.getSubject_name()).trim());

        // Math.random() is in [0,1), so with 11 colours the index is 0..10; for example 0.95 * 11
        // = 10.45 truncates to 10, the last valid slot.
        header.setBackgroundResource(backgrounds[(int) (Math.random() * backgrounds.length)]);
        et.setHint("Enter " + (isHomework() ? "Homework" : "Classwork"));
        et.setText(homeworkSubject.getHomework());
        List<AttachmentData> attachments = homeworkSubject.getAttachments();
        // The third argument is the attachment list's removal callback; only the attachment pk is
        // recorded.
        UploadHomeworkAttachmentListView v = new UploadHomeworkAttachmentListView(context, attachments, data -> {
            Map<String, Long> hashMap = new HashMap<>();
            hashMap.put("pk", data.getPk());
            deletedAttachments.add(hashMap);
        }, list);

        v.setEditable(editable);
        v.setDeleteAllowed(deleteHomework);
        v.notifyDataSetChanged();

        btnAttachment.setVisibility(editable && isAttachmentAllowed ? View.VISIBLE : View.GONE);
        // A picked file is appended to this subject's attachment list and only this row's
        // attachment view is redrawn, not the whole parent.
        btnAttachment.setOnClickListener(view -> openFileSelector.open(
                btnAttachment, homeworkSubject.getSubject_pk(),
                (callbackView, attachment) -> {
                    homeworkSubject.getAttachments().add(attachment);
                    v.notifyDataSetChanged();
                }));

        // The watcher is attached only in edit mode. Each text change copies the whole current
        // text into the subject.
        if (editable) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    homeworkSubject.setHomework(et.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            // Read-only rows replace the hint set above and block focus and clicks, so the stored
            // homework text cannot be changed.
            et.setHint("Not Assigned");
            et.setFocusableInTouchMode(false);
            et.setFocusable(false);
            et.setClickable(false);
            et.setLongClickable(false);
        }
        return rowView;
    }

    public boolean isHomework() {
        // A null type counts as classwork, so the hint reads "Enter Classwork" until
        // setType("Homework") is called in any letter case.
        return type != null && type.equalsIgnoreCase("Homework");
    }

    /**
     * Refills the same list object that was given to the constructor, so that list must support
     * clear and addAll. A list from Arrays.asList, for example, throws
     * UnsupportedOperationException.
     */
    public void setData(HomeworkSubject[] homeworkSubjects) {
        this.homeworkSubjects.clear();
        this.homeworkSubjects.addAll(Arrays.asList(homeworkSubjects));
        notifyDataSetChanged();
    }

    public List<HomeworkSubject> getHomeworkSubjects() {
        return homeworkSubjects;
    }

    public ArrayList<Map<String, Long>> getDeletedAttachments() {
        return deletedAttachments;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAttachmentAllowed(boolean attachmentAllowed) {
        isAttachmentAllowed = attachmentAllowed;
    }
}
