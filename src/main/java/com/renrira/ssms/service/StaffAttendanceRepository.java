package com.renrira.ssms.service;

import android.content.Context;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.student.model.StudentDashboard;

/** The signed-in staff member's own attendance. */
public class StaffAttendanceRepository extends AbstractRepository<AppService> {

    public StaffAttendanceRepository(Context context) {
        super(context, AppService.class);
    }

    /** Marks duty on, or off when on duty now, at the location given (0,0 when not shared). */
    public void markDuty(Double latitude, Double longitude, OnSuccessListener<StudentDashboard.TodayAttendance> listener) {
        enqueueObject(service.markDuty(DEFAULT_PLATFORM, getUserToken(), latitude, longitude),
                data -> listener.onSuccess(StudentDashboard.TodayAttendance.parse(data)));
    }
}
