/*
 * Shows one assignment's details. newInstance stores the pk in the fragment arguments.
 * onViewCreated shows progress and requests the assignment with the user's token. When the reply
 * arrives, it fills each text view through text.
 */
package com.renrira.ssms.assignments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.assignments.model.Assignment;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.util.Util;

/** The details page of an assignment: what was given, to whom, when it is due, how many submitted. */
public class AssignmentDetailFragment extends BaseFragment {

    public static AssignmentDetailFragment newInstance(long assignmentPk, boolean editable) {
        Bundle bundle = new Bundle();
        bundle.putLong("assignment_pk", assignmentPk);
        bundle.putBoolean("editable", editable);
        AssignmentDetailFragment fragment = new AssignmentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assignment_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        setHideableView(view.findViewById(R.id.content));
        showProgress(true);
        Assignment.detail(getValidContext(), Util.getUser(requireContext()).getToken(), requireArguments().getLong("assignment_pk"), new Callback<Assignment>() {
            @Override
            public void onSuccess(Assignment assignment) {
                hideProgress();
                // The reply can arrive after the view is destroyed; without the getView check,
                // text would throw through requireView. A null assignment leaves the fields as
                // they were inflated.
                if (getView() == null || assignment == null) return;
                text(R.id.title, assignment.getTitle());
                text(R.id.subject_name, assignment.getSubject_name());
                // Sections are joined with commas: ["7A", "7B"] becomes "7A, 7B".
                text(R.id.sections, String.join(", ", assignment.getSections()));
                text(R.id.dates, String.format("Given %s, due %s", assignment.getAssign_date(), assignment.getSubmission_date()));
                text(R.id.staff_name, String.format("By: %s", assignment.getTeacher_name()));
                text(R.id.description, assignment.getDescription());
                // %d formats the int submission_count: 12 gives "12 submitted".
                text(R.id.submission_count, String.format("%d submitted", assignment.getSubmission_count()));
            }

            @Override
            public void onFailure(Throwable error) {
                hideProgress();
            }
        });
    }

    /**
     * Looks the view up on each call. The id must name a TextView in the inflated layout, or the
     * cast fails.
     */
    private void text(int id, String text) {
        ((TextView) requireView().findViewById(id)).setText(text);
    }
}
