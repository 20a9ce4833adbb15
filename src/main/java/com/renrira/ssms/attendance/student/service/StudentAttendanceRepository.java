/*
 * Wraps the leave-request endpoints of StudentAttendanceService. Each method builds a call with
 * DEFAULT_PLATFORM and the current user token, both from AbstractRepository, and enqueues it with
 * enqueueObject. The callback then pulls one named field from the response object and passes it to
 * the listener. List results go through emptyOrList, and the three bulk actions report the
 * response's boolean "status".
 */
package com.renrira.ssms.attendance.student.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.attendance.student.model.LeaveRequest;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.ListUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class StudentAttendanceRepository extends AbstractRepository<StudentAttendanceService> {

    public StudentAttendanceRepository(Context context) {
        super(context, StudentAttendanceService.class);
    }

    public void studentLeaveRequests(String fromDate, String toDate, String query, Number[] sectionPkArray, Integer offset, Integer pageSize, OnSuccessListener<List<LeaveRequest>> onSuccessListener) {
        // Arrays.toString sends the pks as text such as "[3, 8]"; a null array becomes the string
        // "null".
        Call<ZResponse> call = service.studentLeaveRequests(DEFAULT_PLATFORM, getUserToken(), fromDate, toDate, query, Arrays.toString(sectionPkArray), offset, pageSize);
        enqueueObject(call, object -> {
            // An anonymous TypeToken subclass keeps the generic List<LeaveRequest> type so Gson
            // can deserialize the list elements.
            Type type = new TypeToken<List<LeaveRequest>>() {
            }.getType();
            // The list is read from the response's "requests" key.
            List<LeaveRequest> leaveRequestList = getOfType(object, "requests", type);
            onSuccessListener.onSuccess(CollectionsUtil.emptyOrList(leaveRequestList));
        });
    }

    public void reasonList(OnSuccessListener<List<String>> onSuccessListener) {
        enqueueObject(service.reasonsList(DEFAULT_PLATFORM, getUserToken()), object -> {
            Type type = new TypeToken<List<UniqueObject>>() {
            }.getType();
            List<UniqueObject> leaveRequestList = getOfType(object, "leave_reasons", type);
            // Keeps only each reason's name, reading the "leave_reasons" key, so the listener
            // receives plain strings.
            List<String> list = CollectionsUtil.emptyOrList(ListUtils.mapTo(leaveRequestList, UniqueObject::getName));
            onSuccessListener.onSuccess(list);
        });

    }

    public void approveLeaveRequests(Number[] leaveRequestPkArray, OnSuccessListener<Boolean> onSuccessListener) {
        // Approval goes to the sanction endpoint with the pk list in the same bracketed text form.
        enqueueObject(service.sanctionLeaveRequests(DEFAULT_PLATFORM, getUserToken(), Arrays.toString(leaveRequestPkArray)), object -> {
            onSuccessListener.onSuccess(getAsBoolean("status", object));
        });
    }

    public void rejectLeaveRequests(Number[] leaveRequestPkArray, String remarks, OnSuccessListener<Boolean> onSuccessListener) {
        // The remarks are forwarded unchanged with the rejection; the cancel method below does the
        // same.
        enqueueObject(service.rejectLeaveRequests(DEFAULT_PLATFORM, getUserToken(), Arrays.toString(leaveRequestPkArray), remarks), object -> {
            onSuccessListener.onSuccess(getAsBoolean("status", object));
        });
    }

    public void cancelLeaveRequests(Number[] leaveRequestPkArray, String remarks, OnSuccessListener<Boolean> onSuccessListener) {
        enqueueObject(service.cancelLeaveRequests(DEFAULT_PLATFORM, getUserToken(), Arrays.toString(leaveRequestPkArray), remarks), object -> {
            onSuccessListener.onSuccess(getAsBoolean("status", object));
        });
    }
}
