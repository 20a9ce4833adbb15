/*
 * Lists the students who submitted one assignment. newInstance stores the pk, and onViewCreated
 * requests the first 100 submissions once. On success it attaches an adapter that shows each
 * student's name (through Submission.toString), the status with any marks, and the submission
 * time. There is no paging here, so at most those 100 rows appear.
 */
package com.renrira.ssms.assignments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.assignments.model.Assignment;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

/** The submissions page of an assignment: each student who submitted, with status and marks. */
public class AssignmentSubmissionsFragment extends BaseFragment {

    public static AssignmentSubmissionsFragment newInstance(long assignmentPk) {
        Bundle bundle = new Bundle();
        bundle.putLong("assignment_pk", assignmentPk);
        AssignmentSubmissionsFragment fragment = new AssignmentSubmissionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assignment_submissions_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        ListView list = view.findViewById(R.id.list);
        list.setEmptyView(view.findViewById(R.id.empty));
        // Without an adapter, ListView treats the list as empty and shows the empty view, so the
        // view is hidden here to avoid flashing it while loading. Setting the adapter later
        // updates its visibility again, which shows it when the array is empty.
        view.findViewById(R.id.empty).setVisibility(View.GONE);
        showProgress(true);
        Assignment.submissions(getValidContext(), Util.getUser(requireContext()).getToken(), requireArguments().getLong("assignment_pk"), 0, 100,
                new Callback<Assignment.Submission[]>() {
                    @Override
                    public void onSuccess(Assignment.Submission[] submissions) {
                        hideProgress();
                        // Skips binding if the fragment's view was destroyed before the reply
                        // arrived.
                        if (getView() == null) return;
                        // ArrayAdapter binds each item's toString, the student name, into
                        // R.id.student_name; getView then fills the two other fields.
                        list.setAdapter(new ArrayAdapter<Assignment.Submission>(requireContext(), R.layout.assignment_submissions_list_item, R.id.student_name,
                                Arrays.asList(submissions)) {
                            @NonNull
                            @Override
                            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                                View row = super.getView(position, convertView, parent);
                                // Marks stay null until a submission is checked, and then the
                                // status stands alone. With status Checked and marks 8, the row
                                // shows "Checked, marks 8".
                                Assignment.Submission submission = getItem(position);
                                ((TextView) row.findViewById(R.id.status)).setText(submission.getMarks() == null ? submission.getStatus()
                                        : String.format("%s, marks %s", submission.getStatus(), submission.getMarks()));
                                ((TextView) row.findViewById(R.id.submitted_on)).setText(submission.getSubmitted_on());
                                return row;
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        hideProgress();
                    }
                });
    }
}
