/*
 * Inflates the remarks detail data binding in a themed context and binds a StudentRemark parsed by
 * Gson. It checks that the values reach their views and that the loading flag switches between the
 * progress indicator and the content. It also checks that text typed into grade and remarks is
 * written back into the same StudentRemark. executePendingBindings applies queued binding changes
 * at once, so each group of assertions sees the result of the steps just before it.
 */
package com.renrira.ssms.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A remark's values reach the detail layout's views, and the typed grade and remarks go back into it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStudentRemarksDetailBindingTest {

    @Test
    public void remarkIsShownAndEditsFlowBack() {
        ActivityStudentRemarksDetailBinding binding = ActivityStudentRemarksDetailBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Default)));
        // Gson fills the remark's fields from the matching JSON keys.
        StudentRemark remark = new Gson().fromJson("{\"name\":\"Asha Rao\",\"adm_no\":\"A-17\",\"category_name\":\"Conduct\","
                + "\"grade\":\"B\",\"remarks\":\"Talks in class\"}", StudentRemark.class);
        binding.setRemark(remark);
        binding.setLoading(true);
        binding.executePendingBindings();

        assertEquals("Asha Rao", binding.studentName.getText().toString());
        assertEquals("A-17", binding.admNo.getText().toString());
        assertEquals("Conduct", binding.category.getText().toString());
        assertEquals("B", binding.grade.getText().toString());
        assertEquals("Talks in class", binding.remarks.getText().toString());
        assertEquals(View.VISIBLE, binding.circularProgressIndicator.getVisibility());
        // While loading is true, the container holding the student's fields is hidden.
        assertEquals(View.GONE, ((View) binding.studentName.getParent()).getVisibility());

        binding.setLoading(false);
        // Setting the text on these views writes back into remark through the binding's two-way
        // listeners, which is what the assertions on getGrade and getRemarks check.
        binding.grade.setText("A");
        binding.remarks.setText("Much better");
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.circularProgressIndicator.getVisibility());
        assertEquals("A", remark.getGrade());
        assertEquals("Much better", remark.getRemarks());
    }
}
