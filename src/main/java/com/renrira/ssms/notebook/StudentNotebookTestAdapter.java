/*
 * Fills a sticky-header list with Notebook rows, grouped under due-month headers. getView reuses
 * one ViewHolder per row, rebuilds that row's status chips through createStatusView, and colours
 * and labels the due date by submission state. getHeaderId and getHeaderView derive the month
 * label with the same date conversion, so rows sharing a month share a header id and a header
 * title. Row ids come from each notebook's pk, which is why hasStableIds returns true.
 */
package com.renrira.ssms.notebook;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.color.MaterialColors;
import com.renrira.ssms.R;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.notebook.model.Notebook;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.Objects;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StudentNotebookTestAdapter extends ArrayAdapter<Notebook> implements StickyListHeadersAdapter {

    /**
     * Rows are inflated with this service inflater, while headers use LayoutInflater.from on the
     * same context.
     */
    private final LayoutInflater mInflater;
    private final Context mContext;

    /**
     * Caches each row's child lookups so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        TextView testName;
        TextView notebookType;
        TextView subject;
        TextView teacher;
        TextView status;
        TextView dateView;
        View marksPercentLayout;
        ViewGroup statusContainer;
        TextView percentage;
        TextView marks;
    }

    private static class HeaderViewHolder {
        public TextView title;
    }

    public StudentNotebookTestAdapter(Context context, List<Notebook> weeklyTests) {
        super(context, R.layout.notebook_test_item, weeklyTests);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // Uses the notebook pk as the row id. requireNonNull throws NullPointerException if no
        // item exists at the position.
        return Objects.requireNonNull(getItem(position)).getPk();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // holder stored as the tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.notebook_test_item, parent, false);
            holder = new ViewHolder();
            holder.testName = convertView.findViewById(R.id.test_name);
            holder.notebookType = convertView.findViewById(R.id.notebookType);
            holder.subject = convertView.findViewById(R.id.subject);
            holder.teacher = convertView.findViewById(R.id.teacher_name);
            holder.status = convertView.findViewById(R.id.status);
            holder.dateView = convertView.findViewById(R.id.date_view);
            holder.marksPercentLayout = convertView.findViewById(R.id.marks_percent_layout);
            holder.statusContainer = convertView.findViewById(R.id.statusContainer);
            holder.percentage = convertView.findViewById(R.id.percentage);
            holder.marks = convertView.findViewById(R.id.marks);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Notebook notebook = getItem(position);
        holder.testName.setText(notebook.getTitle());

        // Recycled rows keep the previous item's chips, so they are cleared first; without this,
        // chips would pile up. A notebook that is both submitted and checked shows two chips,
        // "Submitted" before "Checked".
        holder.statusContainer.removeAllViews();
        if (notebook.isSubmitted()) {
            holder.statusContainer.addView(createStatusView("Submitted", Colors.getColorAttr(parent.getContext(), R.attr.colorGrey5)));
        }
        if (notebook.isChecked()) {
            holder.statusContainer.addView(createStatusView("Checked", Colors.getColorAttr(parent.getContext(), R.attr.colorSuccess)));
        }
        holder.notebookType.setText(notebook.getType());
        holder.subject.setText(notebook.getSubject());
        // A null submitter is formatted as "By: null".
        holder.teacher.setText(String.format("By: %s", notebook.getSubmittedTo()));

        // With no due date the text is cleared, so a recycled row does not show another item's
        // date.
        if (!TextUtils.isEmpty(notebook.getDueDate())) {
            // Submitted items show a grey "Due Date:" label; unsubmitted items show "Due On:" in
            // the error colour.
            if (notebook.isSubmitted()) {
                holder.dateView.setTextColor(Colors.getColorAttr(convertView, com.renrira.ssms.R.attr.colorGrey2));
                holder.dateView.setText(String.format("Due Date: %s", notebook.getDueDate()));
            } else {
                holder.dateView.setTextColor(Colors.getColorAttr(convertView, com.razorpay.R.attr.colorError));
                holder.dateView.setText(String.format("Due On: %s", notebook.getDueDate()));
            }

        } else {
            holder.dateView.setText("");
        }
        return convertView;
    }
    /**
     * Builds one chip whose text is black on a light colour and white on a dark one, as judged by
     * MaterialColors.isColorLight. It has 8dp padding, an 8dp right margin separating it from the
     * next chip, and a rounded_corners background tinted to the given colour.
     */
    private View createStatusView(String text, int color) {
        TextView statusView = new TextView(getContext());
        statusView.setText(text);
        statusView.setTextColor(MaterialColors.isColorLight(color)?Color.BLACK:Color.WHITE);
        // The pixel value is truncated to int, so a fractional result such as 21.5 becomes 21.
        int paddingPx = (int) DensityUtils.dpToPx(8F);
        statusView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // Tint the drawable
        Drawable drawable = ViewUtility.tintDrawable(
                AppCompatResources.getDrawable(getContext(), com.renrira.ssms.R.drawable.rounded_corners), color);

        // Set the layout parameters
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set margins
        layoutParams.setMargins(0, 0, (int) DensityUtils.dpToPx(8F), 0);
        statusView.setLayoutParams(layoutParams);

        // Set the tinted background
        statusView.setBackground(drawable);

        return statusView;
    }

    /**
     * Headers are recycled the same way as rows, through a holder stored as the view's tag.
     */
    @Override
    public View getHeaderView(int i, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.weekly_test_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.weekly_test_list_title);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The row's due date is read as yyyy-MM-dd and shown as the full month name and year. This
        // is the same conversion getHeaderId uses, so a title always matches its id.
        String date = Util.changeDateFormat(getItem(i).getDueDate(), "yyyy-MM-dd", "MMMM yyyy");
        holder.title.setText(date);

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // The id is the hash of the month label, so every row due in the same month and year gets
        // the same header id.
        String date = Util.changeDateFormat(getItem(i).getDueDate(), "yyyy-MM-dd", "MMMM yyyy");
        return date.hashCode();
    }

    @Override
    public boolean hasStableIds() {
        // True because getItemId returns each notebook's pk rather than its position.
        return true;
    }
}
