/*
 * Fills a sticky-header list of absent students. getView binds each row with a photo, name,
 * admission number, father's name and a call button, and getHeaderView draws a class-section
 * header whose absentee total is in smaller text. getHeaderId hashes the same formatted header
 * text, so consecutive students with equal class, section and total share one header. The call
 * button carries its row position in its tag, and its listener reads that tag back to build the
 * contact list. With one number it dials directly; with several it shows a bottom sheet. Tapping a
 * row opens that student's attendance screen.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.AbsentReportActivity;
import com.renrira.ssms.attendance.student.model.AbsentStudent;
import com.renrira.ssms.helper.fragments.ContactListBottomSheetFragment;
import com.renrira.ssms.model.Contact;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AbsentStudentListAdapter extends ArrayAdapter<AbsentStudent> implements StickyListHeadersAdapter {

    /**
     * Used for inflating rows, starting activities and reaching the fragment manager, so
     * several-contact clicks only work when this is an AbsentReportActivity.
     */
    private final Context mContext;

    public AbsentStudentListAdapter(Context context, List<AbsentStudent> attendances) {
        super(context, R.layout.absent_student_list_item, attendances);
        this.mContext = context;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the student's pk; requireNonNull throws if the list holds null at this
        // position.
        return Objects.requireNonNull(getItem(position)).getPk();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.absent_student_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemView = convertView;
            holder.imageView = convertView.findViewById(R.id.image);
            holder.studentNameView = convertView.findViewById(R.id.student_name);
            holder.studentAdmissionNoView = convertView.findViewById(R.id.admission_no);
            holder.studentMobileView = convertView.findViewById(R.id.call);
            holder.studentFatherNameView = convertView.findViewById(R.id.father_name);

            // Attached only when a row is first inflated and kept by recycled rows, so it captures
            // no student and instead resolves one from the position tag refreshed on every bind.
            holder.studentMobileView.setOnClickListener(v -> {
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    List<Contact> contacts = getContactNos(getItem((Integer) v.getTag()));

                    // An empty contact list does nothing here; the button is hidden in that case
                    // anyway.
                    if (contacts.size() == 1) {
                        Intent i = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + contacts.get(0).getContactNumber()));
                        mContext.startActivity(i);
                    } else if (contacts.size() > 1) {
                        ContactListBottomSheetFragment.newInstance(contacts)
                                .show(((AbsentReportActivity) mContext).getSupportFragmentManager(), null);
                    }

                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AbsentStudent attendance = getItem(position);
        if (attendance != null ) {

            // The application context ties the load to the app rather than the list, and the
            // placeholder shows until the photo arrives.
            Glide.with(parent.getContext().getApplicationContext())
                    .load(attendance.getImage())
                    .placeholder(R.drawable.default_student)
                    .dontAnimate()
                    .into(holder.imageView);

            holder.studentNameView.setText(attendance.getName());
            holder.studentAdmissionNoView.setText(String.format("(%s)", attendance.getAdmissionNo()));

            List<Contact> contacts = getContactNos(attendance);

            // Refreshed on every bind so a recycled row's button dials the student now shown, not
            // the one it was inflated for.
            holder.studentMobileView.setTag(position);

            if (contacts.size() > 0) {
                holder.studentMobileView.setVisibility(View.VISIBLE);
            } else {
                holder.studentMobileView.setVisibility(View.GONE);
            }

            // The final visibility needs both the student's show-contact setting and at least one
            // usable number.
            holder.studentMobileView.setVisibility(attendance.isShowContact() && contacts.size() > 0 ?
                    View.VISIBLE : View.GONE);

            holder.studentFatherNameView.setText(attendance.getFatherName());

            // Replaced on every bind and captures this row's student, so recycled rows open the
            // right attendance screen.
            holder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                Intent intent = new Intent(context, StudentAttendanceActivity.class);
                intent.putExtra("student_pk", attendance.getPk());
                intent.putExtra("student_name", attendance.getName());
                intent.putExtra("student_class", attendance.getClassName());
                intent.putExtra("student_image", attendance.getImage());
                context.startActivity(intent);
            });
        }

        return convertView;
    }

    /**
     * Builds contacts in a fixed order of mobile, father and mother, skipping null or
     * whitespace-only values. For example, a blank mobile with only the father's number set gives
     * a one-entry list, which makes the call button dial directly.
     */
    private List<Contact> getContactNos(AbsentStudent student) {

        List<Contact> contacts = new ArrayList<>();

        if (student.getMobile() != null && student.getMobile().trim().length() > 0) {
            contacts.add(new Contact("Mobile", student.getMobile(), Contact.ContactType.PERSONAL));
        }

        if (student.getFatherPhone() != null && student.getFatherPhone().trim().length() > 0) {
            contacts.add(new Contact("Father's Contact", student.getFatherPhone(), Contact.ContactType.FATHER));
        }

        if (student.getMotherPhone() != null && student.getMotherPhone().trim().length() > 0) {
            contacts.add(new Contact("Mother's Contact", student.getMotherPhone(), Contact.ContactType.MOTHER));
        }

        return contacts;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.absent_student_list_header,
                    parent, false);
            headerViewHolder = new HeaderViewHolder();
            headerViewHolder.classNameView = convertView.findViewById(R.id.class_name);

            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        AbsentStudent item = getItem(position);
        if (item != null) {
            CharSequence text = getHeaderText(item);
            SpannableString spanString = new SpannableString(text);
            // The span starts after the class name and shrinks the rest to 12dp. For class "X",
            // section "A" and 5 absentees, the text "X-A   5 students" has "-A   5 students"
            // shrunk. A null class name throws here.
            spanString.setSpan(new AbsoluteSizeSpan(12, true), item.getClassName().length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            headerViewHolder.classNameView.setText(spanString);
        }

        return convertView;
    }

    @Nullable
    private CharSequence getHeaderText(final AbsentStudent entity) {
        // A null item yields null, which getHeaderId treats as having no group.
        if(entity == null) return null;

        return String.format(Util.getDefaultLocale(), "%s-%s   %s students",
                entity.getClassName(), entity.getSectionName(), entity.getTotalAbsentees());
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose header text is equal get the same id and so sit under one header; a null item
        // falls back to its own position.
        CharSequence header = getHeaderText(getItem(position));
        if (header != null) {
            return header.hashCode();
        }
        return position;
    }

    private static class ViewHolder {
        private View itemView;
        private ImageView imageView;
        private TextView studentNameView;
        private TextView studentAdmissionNoView;
        private ImageButton studentMobileView;
        private TextView studentFatherNameView;
    }

    private static class HeaderViewHolder {
        public TextView classNameView;
    }
}
