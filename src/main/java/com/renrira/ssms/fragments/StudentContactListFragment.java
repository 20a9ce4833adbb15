/*
 * Supplies the ContactListFragment hooks for students. One studentList request with a page size of
 * 1000 fetches them, and the returned array is wrapped as a list. Ticks are kept in the holder's
 * students list, and each row is labelled with the student's name and class section.
 */
package com.renrira.ssms.fragments;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.helper.model.ContactDataHolder;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.service.StudentServiceRepository;

import java.util.Arrays;
import java.util.List;

/** The contact book's students tab: every student, by class. */
public class StudentContactListFragment extends ContactListFragment<Student> {

    /**
     * Sets the holder at creation, so ticks land in the caller's ContactDataHolder and not in the
     * fragment's default one.
     */
    public static StudentContactListFragment newInstance(ContactDataHolder holder) {
        StudentContactListFragment fragment = new StudentContactListFragment();
        fragment.setContactDataList(holder);
        return fragment;
    }

    @Override
    protected void load(OnSuccessListener<List<Student>> listener) {
        StudentListCriteriaApiModel criteria = new StudentListCriteriaApiModel();
        criteria.setPageSize(1000);
        new StudentServiceRepository(requireContext()).studentList(criteria, result -> listener.onSuccess(Arrays.asList(result.getStudents())));
    }

    @Override
    protected List<Student> selected() {
        return holder.getStudents();
    }

    @Override
    protected long pkOf(Student item) {
        return item.getPk();
    }

    @Override
    protected String label(Student item) {
        return item.getName() + " (" + item.getClassSection() + ")";
    }
}
