/*
 * Shows a student's admission identifiers as a list of header and value rows. onCreateView
 * inflates the view binding. onViewCreated takes the student from the "student" argument and uses
 * getMap to keep only the non-empty fields, each under a display label. It then inflates one row
 * per entry into the binding's container. onDestroyView clears the binding so the fragment holds
 * no views after they are destroyed.
 */
package com.renrira.ssms.student.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrira.ssms.R;
import com.renrira.ssms.databinding.ProfileTabListItemBinding;
import com.renrira.ssms.databinding.StudentProfileAdmissionFragmentBinding;
import com.renrira.ssms.student.model.Student;

import java.util.HashMap;
import java.util.Map;

public class SAdmissionDetailTabFragment extends Fragment {

    public static final String TITLE = "Admission Detail";
    StudentProfileAdmissionFragmentBinding binding;



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudentProfileAdmissionFragmentBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // With no arguments an empty Student is used, and getMap then returns only the fields it
        // finds non-empty.
        Student student = (getArguments()!=null)?(Student) getArguments().getParcelable("student") : new Student();

        // Guards against running after onDestroyView has set the binding to null.
        if(this.binding != null){
            Map<String, Object> map = getMap(student);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Each row is inflated against the container for its layout params but not
                // attached, then added explicitly below; every row uses the same category icon.
                ProfileTabListItemBinding bd = ProfileTabListItemBinding.inflate(getLayoutInflater(),binding.container,false);
                bd.icon.setImageResource(R.drawable.ic_outline_category_24);
                bd.header.setText(entry.getKey());
                bd.value.setText(String.valueOf(entry.getValue()));
                binding.container.addView(bd.getRoot());

            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing field produces no row. Example: a
     * student with only sr_no "12" and roll_no "4" yields two rows, "SR No" and "Roll No". HashMap
     * has no defined iteration order, so rows may not follow the order of these checks.
     */
    private Map<String, Object> getMap(Student student){
        Map<String, Object> map = new HashMap<>();
        if(!TextUtils.isEmpty(student.getSr_no())){
            map.put("SR No",student.getSr_no());
        }
        if(!TextUtils.isEmpty(student.getNational_code())){
            // The national code field is shown under the "Admission Pen No" label.
            map.put("Admission Pen No",student.getNational_code());
        }
        if(!TextUtils.isEmpty(student.getRegisteration_no())){
            map.put("Admission No",student.getRegisteration_no());
        }
        if(!TextUtils.isEmpty(student.getRoll_no())){
            map.put("Roll No",student.getRoll_no());
        }


        if(!TextUtils.isEmpty(student.getBoard_reg_no())){
            map.put("Board Reg. No",student.getBoard_reg_no());
        }
        if(!TextUtils.isEmpty(student.getBoard_roll_no())){
            map.put("Board Roll No",student.getBoard_roll_no());
        }
        return map;
    }

}
