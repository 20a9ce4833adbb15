/*
 * Draws attachments as rows inside a given LinearLayout, without an adapter or recycling:
 * notifyDataSetChanged removes every row and inflates them all again from the list. The list is
 * the one the caller passed and is changed in place on delete, so the caller sees the removal as
 * well as the listener call. setEditable and setDeleteAllowed take effect only at the next
 * notifyDataSetChanged.
 */
package com.renrira.ssms.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.AttachmentData;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * One row per attachment of a homework subject, rendered into the given LinearLayout. A tap opens
 * the file; the delete button (editable and delete allowed) drops it from the list and tells the
 * listener.
 */
public class UploadHomeworkAttachmentListView {

    public interface OnAttachmentDeletedListener {
        void onDeleted(AttachmentData data);
    }

    private final Context context;
    private final List<AttachmentData> attachments;
    private final OnAttachmentDeletedListener listener;
    private final LinearLayout parent;
    /**
     * Both start false, so delete buttons stay hidden until both setters are given true.
     */
    private boolean editable, deleteAllowed;

    public UploadHomeworkAttachmentListView(Context context, List<AttachmentData> attachments, OnAttachmentDeletedListener listener, LinearLayout parent) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
        this.parent = parent;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
    }

    public void notifyDataSetChanged() {
        parent.removeAllViews();
        for (AttachmentData data : attachments) {
            View row = LayoutInflater.from(context).inflate(R.layout.homework_detail_attachment_list_item, parent, false);
            ((TextView) row.findViewById(R.id.file_name)).setText(data.getOriginal_file_name());
            row.setOnClickListener(v -> Util.openLink(context, data.getUrl()));
            View delete = row.findViewById(R.id.delete_button);
            delete.setVisibility(editable && deleteAllowed ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> {
                // The item is removed before the listener call and the rebuild, so the rebuild
                // reads the shorter list and the row disappears.
                attachments.remove(data);
                listener.onDeleted(data);
                notifyDataSetChanged();
            });
            parent.addView(row);
        }
    }
}
