/*
 * Binds staff-facing online lecture items into a list with sticky date headers. Each row shows the
 * lecture's name, subject, teacher, duration and a status block coloured by its lecture type, plus
 * buttons whose visibility follows the item's option id, its attendance flags and the adapter's
 * edit and delete permissions. Headers group rows by the start date-time string. The permission,
 * chapter, platform and repeat-mode settings come in through setters and are read inside click
 * listeners when a click happens, so they are forwarded to the detail screen. Every click action
 * goes back to the hosting OnlineLectureActivity and does nothing when the context is any other
 * kind.
 */
package com.renrira.ssms.onlinelecture.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.onlinelecture.LectureAttendanceListActivity;
import com.renrira.ssms.onlinelecture.OnlineLectureActivity;
import com.renrira.ssms.onlinelecture.StaffOnlineLectureDetailActivity;
import com.renrira.ssms.onlinelecture.model.LectureType;
import com.renrira.ssms.onlinelecture.model.OnlineLectureListItem;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Colors;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter over a caller-owned list of lecture items; it also supplies the header views and ids
 * that StickyListHeadersAdapter requires.
 */
public class OnlineLectureListStaffAdapter extends ArrayAdapter<OnlineLectureListItem> implements StickyListHeadersAdapter {

    /**
     * Host context; click handlers act only when it is an OnlineLectureActivity.
     */
    private final Context mContext;
    /**
     * Passed unchanged into the detail screen intent on row click, together with
     * onlineLectureType.
     */
    private final String platform;
    private final String onlineLectureType;
    /**
     * Tint colours resolved once in the constructor so each row bind reuses them instead of
     * looking them up again.
     */
    private final int COLOR_ON_SURFACE_HIGH;
    private final int COLOR_LIST_RED;
    private final int COLOR_LIST_GREEN;
    /**
     * Background colour of the chip-like spans that getSpannableString builds for sections and
     * groups.
     */
    private final int colorPrimary;
    /**
     * Same list instance handed to the ArrayAdapter superclass, so removing from it here changes
     * what getItem and getCount see.
     */
    private final List<OnlineLectureListItem> lectureList;
    private final LayoutInflater mInflater;
    /**
     * Read both when a row is bound (to decide whether the more button shows) and when the menu or
     * row is clicked, so changes made after binding only affect visibility once the rows are bound
     * again.
     */
    private boolean canEditLecture;
    private boolean canDeleteLecture;
    private boolean canAddLecture;
    private boolean chapterRequired;
    private boolean askChapter;

    /**
     * Starts as an empty list so the intent extra is never null before setPlatforms is called.
     */
    private ArrayList<String> platformStringList = new ArrayList<>();

    /**
     * Starts as an empty list for the same reason; setRepeatModes replaces the reference with the
     * caller's list.
     */
    private ArrayList<String> repeatModeStringList = new ArrayList<>();

    /**
     * Stores the list by reference and resolves the tint colours once. The inflater comes from the
     * context's system service and is used for row views.
     */
    public OnlineLectureListStaffAdapter(Context context, String platform, String onlineLectureType, List<OnlineLectureListItem> lectureList) {
        super(context, R.layout.online_lecture_list_item, lectureList);
        this.mContext = context;
        this.platform = platform;
        this.onlineLectureType = onlineLectureType;
        this.lectureList = lectureList;
        COLOR_ON_SURFACE_HIGH = Colors.getColor(getContext(), com.rajat.pdfviewer.R.color.material_on_surface_emphasis_high_type);
        COLOR_LIST_RED = Colors.getColor(getContext(), R.color.list_red);
        COLOR_LIST_GREEN = Colors.getColor(getContext(), R.color.list_green);
        colorPrimary = Colors.getColorAttr(context, com.razorpay.R.attr.colorPrimary);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up in the next
     * detail intent.
     */
    public void setPlatforms(ArrayList<String> platformList) {
        this.platformStringList = platformList;
    }

    public void setRepeatModes(ArrayList<String> repeatModeList) {
        this.repeatModeStringList = repeatModeList;
    }

    /**
     * Delegates to ArrayAdapter, which returns the position as the id.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // The first use of a row inflates it and caches its child views in a holder. The root of
        // the layout is cast to MaterialCardView, so the layout must have a card as its root.
        if (view == null) {
            view = mInflater.inflate(R.layout.online_lecture_list_item, parent, false);
            holder = new ViewHolder();
            holder.lectureName = view.findViewById(R.id.lecture_name);
            holder.subject = view.findViewById(R.id.subject_name);
            holder.sections = view.findViewById(R.id.sections);
            holder.groups = view.findViewById(R.id.groups);
            holder.teacher = view.findViewById(R.id.staff_name);
            holder.startButton = view.findViewById(R.id.start_button);
            holder.joinButton = view.findViewById(R.id.join_button);
            holder.statusView = view.findViewById(R.id.status);
            holder.statusTextView = view.findViewById(R.id.status_text_view);
            holder.publishStatusTextView = view.findViewById(R.id.publish_status);
            holder.moreButton = view.findViewById(R.id.more_button);
            holder.takeAttendanceButton = view.findViewById(R.id.takeAttendanceButton);
            holder.time = view.findViewById(R.id.time);
            holder.duration = view.findViewById(R.id.duration);
            holder.cardView = (MaterialCardView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OnlineLectureListItem listItem = getItem(position);
        // A null item leaves the recycled view showing whatever it showed before.
        if (listItem == null) {
            return view;
        }

        holder.publishStatusTextView.setText(listItem.getPublishStatus());

        // A row tap opens the detail screen. It passes the chapter flags and edit permission that
        // are current at tap time, plus the platform and repeat-mode lists, and uses request code
        // 229 so the host can tell which result arrives.
        view.setOnClickListener(v -> {
            if (mContext instanceof OnlineLectureActivity) {
                Intent intent = StaffOnlineLectureDetailActivity.createIntent(mContext,
                        platform, onlineLectureType, listItem.getPk(), askChapter, chapterRequired);
                intent.putExtra("title", listItem.getSubject());
                intent.putExtra("subtitle", listItem.getStartDateTime());
                intent.putExtra("edit_lecture", canEditLecture);
                intent.putExtra("platforms", platformStringList);
                intent.putExtra("repeat_modes", repeatModeStringList);
                ((OnlineLectureActivity) mContext).startActivityForResult(intent, 229);
            }
        });

        // When the lecture id yields no type, the status styling is skipped, so a recycled row
        // keeps its earlier status text and colours.
        LectureType lectureType = LectureType.valueOf(listItem.getLectureId());
        if (lectureType != null) {
            // The status icon is wrapped before tinting so the tint goes through DrawableCompat on
            // any API level.
            Drawable statusDrawable = holder.statusView.getDrawable();
            switch (lectureType) {
                case PAST: {
                    DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_ON_SURFACE_HIGH);
                    holder.statusTextView.setTextColor(COLOR_ON_SURFACE_HIGH);
                    holder.statusTextView.setText("was live");
                    // Past and waiting lectures read "at <start time>"; ongoing ones read "since
                    // <start time>".
                    holder.time.setText(String.format("at %s", listItem.getStart_time()));
                    holder.subject.setTextColor(COLOR_ON_SURFACE_HIGH);
                    break;
                }
                case ONGOING: {
                    DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_RED);
                    holder.statusTextView.setTextColor(COLOR_LIST_RED);
                    holder.statusTextView.setText("live");
                    holder.time.setText(String.format("since %s", listItem.getStart_time()));
                    holder.subject.setTextColor(COLOR_LIST_RED);
                    break;
                }
                case WAITING: {
                    DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_RED);
                    holder.statusTextView.setTextColor(COLOR_LIST_RED);
                    holder.statusTextView.setText("waiting to get live");
                    holder.time.setText(String.format("at %s", listItem.getStart_time()));
                    holder.subject.setTextColor(COLOR_LIST_RED);
                    break;
                }
                // Only this branch forces the status icon visible; the other branches leave its
                // visibility as the layout or earlier binds set it.
                case UPCOMING: {
                    holder.statusView.setVisibility(View.VISIBLE);
                    DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_GREEN);
                    holder.statusTextView.setTextColor(COLOR_LIST_GREEN);
                    holder.statusTextView.setText("live");
                    holder.time.setText(String.format("at %s", listItem.getStart_time()));
                    holder.subject.setTextColor(COLOR_LIST_GREEN);
                    break;
                }
            }
        }
        holder.duration.setText(listItem.getDuration());
        // Appends the category in parentheses when there is one, e.g. name "Algebra" with category
        // "Math" shows "Algebra (Math)"; a null or empty category leaves just the name.
        String title = listItem.getName();
        if (!TextUtils.isEmpty(listItem.getCategoryName())) {
            title = title + " (" + listItem.getCategoryName() + ")";
        }
        holder.lectureName.setText(title);
        holder.subject.setText(listItem.getSubject());
        holder.teacher.setText(String.format("By: %s", listItem.getTeacher_name()));

        // Option id 1 shows the start button and 2 shows the join button; any other value hides
        // both.
        holder.startButton.setVisibility(listItem.getOption_Id() == 1 ? View.VISIBLE : View.GONE);
        // Starting or joining goes through the host's confirmation methods, keyed by the lecture's
        // pk.
        holder.startButton.setOnClickListener(v -> {
            if (mContext instanceof OnlineLectureActivity) {
                ((OnlineLectureActivity) mContext).startOnlineLectureWithAlert(listItem.getPk());
            }
        });

        holder.joinButton.setVisibility(listItem.getOption_Id() == 2 ? View.VISIBLE : View.GONE);
        holder.joinButton.setOnClickListener(v -> {
            if (mContext instanceof OnlineLectureActivity) {
                ((OnlineLectureActivity) mContext).joinOnlineLectureWithAlert(listItem.getPk());
            }
        });

        // The overflow button appears when at least one of edit or delete is allowed. Its menu is
        // rebuilt on each click, so it only lists the actions allowed at that moment.
        holder.moreButton.setVisibility(isCanEditLecture() || isCanDeleteLecture() ? View.VISIBLE : View.GONE);
        holder.moreButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            Menu menu = popup.getMenu();
            if (isCanEditLecture()) {
                // Each menu handler returns true to mark the click as handled.
                menu.add("Edit").setOnMenuItemClickListener(item -> {
                    if (mContext instanceof OnlineLectureActivity) {
                        ((OnlineLectureActivity) mContext).editLecture(listItem);
                    }
                    return true;
                });
            }
            if (isCanDeleteLecture()) {
                menu.add("Delete").setOnMenuItemClickListener(item -> {
                    if (mContext instanceof OnlineLectureActivity) {
                        ((OnlineLectureActivity) mContext).deleteLecture(listItem);
                    }
                    return true;
                });
            }
            popup.show();
        });

        // Sections are hidden when the list is empty. Groups get their text set but keep whatever
        // visibility the layout gives them.
        holder.sections.setVisibility(CollectionsUtil.isEmpty(listItem.getSections()) ? View.GONE : View.VISIBLE);
        holder.sections.setText(getSpannableString(listItem.getSections()));
        holder.groups.setText(getSpannableString(listItem.getGroups()));

        // When both attendance flags are set, "Edit Attendance" wins over "Take Attendance".
        if (listItem.isEditLectureAttendance()) {
            holder.takeAttendanceButton.setText("Edit Attendance");
        } else if (listItem.isTakeLectureAttendance()) {
            holder.takeAttendanceButton.setText("Take Attendance");
        }


        // Visibility is set explicitly for both outcomes, so a recycled row never keeps a button
        // shown for an earlier item.
        boolean shouldShowAttendance = listItem.isEditLectureAttendance() || listItem.isTakeLectureAttendance();

        holder.takeAttendanceButton.setVisibility(shouldShowAttendance? View.VISIBLE : View.GONE);

        // Attendance opens through the host's resultLauncher instead of a request code.
        holder.takeAttendanceButton.setOnClickListener(v -> {
            if (mContext instanceof OnlineLectureActivity) {
                Intent intent = LectureAttendanceListActivity.getIntent(mContext, listItem.getPk());
                ((OnlineLectureActivity) mContext).resultLauncher.launch(intent);
            }
        });

        return view;
    }

    /**
     * Joins the items' toString values into one string, each padded with a space on both sides,
     * followed by one more space, with only the padded part highlighted. For ["A","BC"]: " A "
     * covers 0 to 3, position moves to 4, " BC " covers 4 to 8, and the text is " A   BC  ". An
     * empty list returns an empty builder.
     */
    private SpannableStringBuilder getSpannableString(List<?> list) {
        int position = 0;
        SpannableStringBuilder spanStr = new SpannableStringBuilder("");
        if (!CollectionsUtil.isEmpty(list)) {
            for (Object data : list) {
                String _item = " " + data.toString() + " ";
                spanStr.append(_item).append(" ");
                // The exclusive-exclusive flags keep later appends from extending the highlight
                // into the separator space.
                spanStr.setSpan(new BackgroundColorSpan(colorPrimary), position, position + _item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skips the separator space that was appended after the padded item, keeping
                // position equal to the current text length.
                position += _item.length() + 1;
            }
        }
        return spanStr;
    }

    /**
     * Removes the item from the shared backing list and then notifies, so the list view redraws
     * without it. A duplicate entry loses only its first occurrence.
     */
    public void removeItem(OnlineLectureListItem lectureListItem) {
        lectureList.remove(lectureListItem);
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.online_lecture_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.headerName = convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        OnlineLectureListItem listItem = getItem(position);
        if (listItem == null || TextUtils.isEmpty(listItem.getStartDateTime())) {
            holder.headerName.setText(null);
        } else {
            holder.headerName.setText(listItem.getStartDateTime());
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        OnlineLectureListItem listItem = getItem(position);
        if (listItem == null || TextUtils.isEmpty(listItem.getStartDateTime())) {
            return 0;
        } else {
            return listItem.getStartDateTime().hashCode();
        }
    }

    public boolean isCanEditLecture() {
        return canEditLecture;
    }

    public void setCanEditLecture(boolean canEditLecture) {
        this.canEditLecture = canEditLecture;
    }

    public boolean isCanDeleteLecture() {
        return canDeleteLecture;
    }

    public void setCanDeleteLecture(boolean canDeleteLecture) {
        this.canDeleteLecture = canDeleteLecture;
    }

    public boolean isCanAddLecture() {
        return canAddLecture;
    }

    public void setCanAddLecture(boolean canAddLecture) {
        this.canAddLecture = canAddLecture;
    }

    public boolean isChapterRequired() {
        return chapterRequired;
    }

    public void setChapterRequired(boolean chapterRequired) {
        this.chapterRequired = chapterRequired;
    }

    public boolean isAskChapter() {
        return askChapter;
    }

    public void setAskChapter(boolean askChapter) {
        this.askChapter = askChapter;
    }

    /**
     * Caches the header's TextView so recycled headers skip findViewById.
     */
    private static class HeaderViewHolder {
        public TextView headerName;
    }

    /**
     * Non-static so its bind method can read the adapter's colours, permissions and host context
     * directly.
     */
    private class ViewHolder {
        MaterialCardView cardView;
        TextView lectureName;
        TextView statusTextView;
        TextView publishStatusTextView;
        TextView takeAttendanceButton;
        public TextView subject, teacher;
        public TextView attachmentCount;
        public ImageView statusView;
        public TextView duration;
        public TextView time;
        public TextView sections;
        public TextView groups;
        View startButton;
        View joinButton;
        View moreButton;

        /**
         * Fills the held views from one item using the same rules as getView, but without the
         * category suffix, the sections visibility check or groups. The attendance button is
         * hidden when neither attendance flag is set, and its visibility is not set when either
         * flag is.
         */
        public void bind(OnlineLectureListItem item) {
            publishStatusTextView.setText(item.getPublishStatus());

            cardView.setOnClickListener(v -> {
                if (mContext instanceof OnlineLectureActivity) {
                    Intent intent = StaffOnlineLectureDetailActivity.createIntent(mContext,
                            platform, onlineLectureType, item.getPk(), askChapter, chapterRequired);
                    intent.putExtra("title", item.getSubject());
                    intent.putExtra("subtitle", item.getStartDateTime());
                    intent.putExtra("edit_lecture", canEditLecture);
                    intent.putExtra("platforms", platformStringList);
                    intent.putExtra("repeat_modes", repeatModeStringList);
                    ((OnlineLectureActivity) mContext).startActivityForResult(intent, 229);
                }
            });

            // As in getView, a missing type leaves the previous status styling in place.
            LectureType lectureType = LectureType.valueOf(item.getLectureId());
            if (lectureType != null) {
                Drawable statusDrawable = statusView.getDrawable();
                switch (lectureType) {
                    case PAST: {
                        DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_ON_SURFACE_HIGH);
                        statusTextView.setTextColor(COLOR_ON_SURFACE_HIGH);
                        statusTextView.setText("was live");
                        time.setText(String.format("at %s", item.getStart_time()));
                        subject.setTextColor(COLOR_ON_SURFACE_HIGH);
                        break;
                    }
                    case ONGOING: {
                        DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_RED);
                        statusTextView.setTextColor(COLOR_LIST_RED);
                        statusTextView.setText("live");
                        time.setText(String.format("since %s", item.getStart_time()));
                        subject.setTextColor(COLOR_LIST_RED);
                        break;
                    }
                    // Unlike getView's waiting case, the time text is left unchanged here.
                    case WAITING: {
                        DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_RED);
                        statusTextView.setTextColor(COLOR_LIST_RED);
                        statusTextView.setText("waiting to get live");
                        subject.setTextColor(COLOR_LIST_RED);
                        break;
                    }
                    case UPCOMING: {
                        statusView.setVisibility(View.VISIBLE);
                        DrawableCompat.setTint(DrawableCompat.wrap(statusDrawable), COLOR_LIST_GREEN);
                        statusTextView.setTextColor(COLOR_LIST_GREEN);
                        statusTextView.setText("live");
                        time.setText(String.format("at %s", item.getStart_time()));
                        subject.setTextColor(COLOR_LIST_GREEN);
                        break;
                    }
                }
            }
            duration.setText(item.getDuration());
            lectureName.setText(item.getName());
            subject.setText(item.getSubject());
            teacher.setText(String.format("By: %s", item.getTeacher_name()));

            startButton.setVisibility(item.getOption_Id() == 1 ? View.VISIBLE : View.GONE);
            startButton.setOnClickListener(v -> {
                if (mContext instanceof OnlineLectureActivity) {
                    ((OnlineLectureActivity) mContext).startOnlineLectureWithAlert(item.getPk());
                }
            });

            joinButton.setVisibility(item.getOption_Id() == 2 ? View.VISIBLE : View.GONE);
            joinButton.setOnClickListener(v -> {
                if (mContext instanceof OnlineLectureActivity) {
                    ((OnlineLectureActivity) mContext).joinOnlineLectureWithAlert(item.getPk());
                }
            });

            moreButton.setVisibility(isCanEditLecture() || isCanDeleteLecture() ? View.VISIBLE : View.GONE);
            moreButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                Menu menu = popup.getMenu();
                if (isCanEditLecture()) {
                    menu.add("Edit").setOnMenuItemClickListener(i -> {
                        if (mContext instanceof OnlineLectureActivity) {
                            ((OnlineLectureActivity) mContext).editLecture(item);
                        }
                        return true;
                    });
                }
                if (isCanDeleteLecture()) {
                    menu.add("Delete").setOnMenuItemClickListener(i -> {
                        if (mContext instanceof OnlineLectureActivity) {
                            ((OnlineLectureActivity) mContext).deleteLecture(item);
                        }
                        return true;
                    });
                }
                popup.show();
            });

            SpannableStringBuilder s = getSpannableString(item.getSections());
            sections.setText(s);
            // Logs the whole item and both attendance flags under one tag each time a row is bound
            // this way.
            Log.i("OnlineLecture::", item.toString());
            Log.i("OnlineLecture::", "isEditLectureAttendance" + item.isEditLectureAttendance());
            Log.i("OnlineLecture::", "isTakeLectureAttendance" + item.isTakeLectureAttendance());
            if (item.isEditLectureAttendance()) {
                takeAttendanceButton.setText("Edit Attendance");
            } else if (item.isTakeLectureAttendance()) {
                takeAttendanceButton.setText("Take Attendance");
            } else {
                takeAttendanceButton.setVisibility(View.GONE);
            }

            // Same attendance launch as in getView: the lecture pk goes to the attendance list
            // screen through the host's launcher.
            takeAttendanceButton.setOnClickListener(v -> {
                if (mContext instanceof OnlineLectureActivity) {
                    Intent intent = LectureAttendanceListActivity.getIntent(mContext, item.getPk());
                    ((OnlineLectureActivity) mContext).resultLauncher.launch(intent);
                }
            });
        }
    }

}
