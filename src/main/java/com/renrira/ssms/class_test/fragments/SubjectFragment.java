/*
 * Shows one subject's class tests inside ClassTestActivity, with the subject, section and status
 * set through changeParameters. fetchData replaces the shared tests list and refreshes the
 * adapter. Each row reads the permission flags and actions of the hosting ClassTestActivity.
 * Whether a row's edit, cancel, marks, publish and performa buttons show depends on its status and
 * those flags.
 */
package com.renrira.ssms.class_test.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.class_test.ClassTestActivity;
import com.renrira.ssms.class_test.model.WeeklyTest;
import com.renrira.ssms.class_test.service.ClassTestRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject's page of ClassTestActivity: the class tests of the subject, section and status that
 * changeParameters last set. A row offers what its status and the screen's permissions allow:
 * scheduled tests can be edited, cancelled, marked and published; declared ones show marks and
 * performa; cancelled ones nothing.
 */
public class SubjectFragment extends BaseFragment {

    /**
     * These three are read by the first fetch in onViewCreated, so changeParameters must come
     * before the view is created. A later change needs an explicit fetchData.
     */
    private long subjectPk;
    private long sectionPk;
    private String status;
    /**
     * The list is owned here and read by TestAdapter. It is only replaced inside the fetch
     * callback.
     */
    private final List<WeeklyTest> tests = new ArrayList<>();
    /**
     * Created with the fragment rather than the view, so a recreated view gets the same adapter
     * and rows.
     */
    private final TestAdapter adapter = new TestAdapter();
    private TextView emptyView;

    public void changeParameters(long subjectPk, long sectionPk, String status) {
        this.subjectPk = subjectPk;
        this.sectionPk = sectionPk;
        this.status = status;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.class_test_subject_fragment, container, false);
        emptyView = view.findViewById(R.id.empty_view);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData(false);
    }

    /** Reloads the list; the rows are replaced when the answer arrives. */
    public void fetchData(boolean showProgress) {
        // getValidContext falls back to the application context after detach. It can be null only
        // before the first attach.
        if (getValidContext() == null) return;
        if (showProgress) showProgress(true);
        new ClassTestRepository(getValidContext()).weeklyTests(sectionPk, subjectPk, status, list -> {
            if (showProgress) showProgress(false);
            // The whole list is replaced, not appended to, so a repeated fetch never duplicates
            // rows.
            tests.clear();
            tests.addAll(list);
            adapter.notifyDataSetChanged();
            // The empty view shows exactly when the answer held no tests.
            if (emptyView != null) emptyView.setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private ClassTestActivity screen() {
        // requireActivity throws when detached, and the host must be a ClassTestActivity.
        return (ClassTestActivity) requireActivity();
    }

    private void confirm(String message, Runnable action) {
        new MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", (d, w) -> action.run())
                .show();
    }

    private void publish(WeeklyTest test) {
        // Without arguments both flags read false, so the question carries no extra notes.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String message = "Publish the result of " + test.getName() + "?";
        // With both flags set, the question reads, for example, "Publish the result of Unit Test
        // 1? Students are notified. Parents get an SMS."
        if (args.getBoolean(ClassTestActivity.SEND_NOTIFICATION)) message += " Students are notified.";
        if (args.getBoolean(ClassTestActivity.SEND_SMS)) message += " Parents get an SMS.";
        // The subject pk is narrowed to int for the call.
        confirm(message, () -> screen().publishAndSendNotification((int) subjectPk, test.getPk()));
    }

    private class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. Views are looked up
            // again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_class_test_item, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WeeklyTest test = tests.get(position);
            View v = holder.itemView;
            ClassTestActivity screen = screen();
            // Status matching is exact text. Any other status, such as a cancelled test, gets no
            // buttons except through the category line.
            boolean scheduled = "Scheduled".equals(test.getStatus()), declared = "Result Declared".equals(test.getStatus());
            ((TextView) v.findViewById(R.id.test_name)).setText(test.getName());
            ((TextView) v.findViewById(R.id.test_date)).setText(test.getTestDate());
            ((TextView) v.findViewById(R.id.marks)).setText(String.format("M.M: %s", test.getMax_marks()));
            ((TextView) v.findViewById(R.id.category)).setText(test.getCategory() != null ? test.getCategory() : test.getStatus());
            // Edit, cancel and publish need both the "Scheduled" status and the screen's
            // permission. Cancel asks for confirmation first.
            action(v, R.id.edit_button, scheduled && screen.editClassTest, () -> screen.editTest(test));
            action(v, R.id.cancel_button, scheduled && screen.cancelClassTest, () -> confirm("Cancel " + test.getName() + "?", () -> screen.cancelTest(test)));
            // The marks button shows for both scheduled and declared tests, whatever the screen's
            // flags.
            action(v, R.id.marks_button, scheduled || declared, () -> screen.uploadTest(test));
            action(v, R.id.publish_button, scheduled && screen.publishClassTest, () -> publish(test));
            action(v, R.id.performa_button, declared && screen.classTestPerformance, () -> screen.performaOfTest(test));
        }

        /**
         * Sets visibility and listener on every bind, so a recycled row never keeps another test's
         * buttons or click target.
         */
        private void action(View row, int id, boolean shown, Runnable onClick) {
            View button = row.findViewById(id);
            button.setVisibility(shown ? View.VISIBLE : View.GONE);
            button.setOnClickListener(b -> onClick.run());
        }

        @Override
        public int getItemCount() {
            return tests.size();
        }
    }
}
