/*
 * Shows every class section's attendance for one day along with the day's totals, and a date card
 * picks another day. load() labels the shared Calendar day, fetches the sections, and stamps each
 * one with the user's take and edit rights. It then sums their counts into the header and hands
 * the sections to the adapter. Tapping a section opens SectionAttendanceActivity for that day, and
 * whatever result comes back, the same day is loaded again.
 */
package com.renrira.ssms.attendance.student;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrira.ssms.attendance.student.adapters.ClassAttendanceAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityClassAttendanceBinding;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ClassAttendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.staff.permissions.ClassAttendancePermission;
import com.renrira.ssms.util.Util;

import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Response;

/**
 * The class sections' attendance of a day (today unless another date is picked), with the day's
 * totals. A section's button opens its attendance, to take, change or view it by the user's
 * rights; a submitted section reloads the day.
 */
public class ClassAttendanceActivity extends BaseActivity {
    private ActivityClassAttendanceBinding binding;
    private ClassAttendanceAdapter adapter;
    /**
     * The selected day: the date picker writes into it, and load() reads it for both the label and
     * the request.
     */
    private final Calendar day = Calendar.getInstance();
    /** The user's rights to take a section's attendance and to change a taken one. */
    private boolean take, edit;
    /**
     * Registered in a field initializer because a launcher must be registered before the activity
     * starts. The result is ignored and only triggers a reload.
     */
    private final ActivityResultLauncher<Intent> sectionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> load());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        setToolbarTitle(title != null ? title : "Class Attendance");
        ClassAttendancePermission permission = ClassAttendancePermission.from(this);
        // If there is no permission object, neither right is granted.
        take = permission != null && permission.isAdd();
        edit = permission != null && permission.isEdit();
        adapter = new ClassAttendanceAdapter(item -> {
            Intent intent = new Intent(this, SectionAttendanceActivity.class);
            intent.putExtra("section_pk", item.getSection_pk());
            intent.putExtra("class_name", item.getClass_name());
            intent.putExtra("date", Util.formatDate(day.getTime(), "yyyy-MM-dd"));
            // A section already taken is editable only with the edit right, and an untaken one
            // only with the take right. For example, a taken section with edit false opens
            // read-only.
            intent.putExtra("editable", item.isAttendance_taken() ? item.isEditClassAttendance() : item.isTakeClassAttendance());
            sectionLauncher.launch(intent);
        });
        binding.listRv.setLayoutManager(new LinearLayoutManager(this));
        binding.listRv.setAdapter(adapter);
        binding.dateCardView.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog and Calendar both count months from 0, so the values go straight
            // in.
            day.set(year, month, dayOfMonth);
            load();
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show());
        load();
    }

    private void load() {
        binding.date.setText(Util.formatDate(day.getTime(), "EEE, dd MMM yyyy"));
        showProgress(true);
        ServiceLoader.createService(AppService.class).classAttendance("mobile", Util.getUser(this).getToken(), Util.formatDate(day.getTime(), "yyyy-MM-dd"))
                .enqueue(new CallbackHandlerImpl<ClassAttendance[]>(this, true, true, ClassAttendance[].class) {
                    @Override
                    protected void success(ClassAttendance[] data) {
                        hideProgress();
                        int total = 0, present = 0, absent = 0, leave = 0, holiday = 0;
                        // Each count arrives as a string and must parse as an integer.
                        for (ClassAttendance item : data) {
                            // The rights are copied onto each item so the click handler above can
                            // decide editability from the item alone.
                            item.setTakeClassAttendance(take);
                            item.setEditClassAttendance(edit);
                            total += Integer.parseInt(item.getStudent_count());
                            present += Integer.parseInt(item.getPresent_count());
                            absent += Integer.parseInt(item.getAbsent_count());
                            leave += Integer.parseInt(item.getLeave_count());
                            holiday += Integer.parseInt(item.getHoliday_count());
                        }
                        binding.totalCount.setText(String.valueOf(total));
                        binding.presentCount.setText(String.valueOf(present));
                        binding.absentCount.setText(String.valueOf(absent));
                        binding.leaveCount.setText(String.valueOf(leave));
                        binding.holidayCount.setText(String.valueOf(holiday));
                        // Not marked is what remains: a total of 40 with 30 present, 5 absent, 2
                        // on leave and 0 on holiday gives 3.
                        binding.notMarkedCount.setText(String.valueOf(total - present - absent - leave - holiday));
                        adapter.setItems(Arrays.asList(data));
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        // On failure only the progress is hidden; the previous list and totals
                        // stay on screen.
                        hideProgress();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }
                });
    }
}
