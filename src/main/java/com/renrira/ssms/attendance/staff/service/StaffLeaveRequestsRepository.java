/*
 * Fetches the signed-in staff member's leave reasons and paged leave requests. Each call sends the
 * default platform and the user token, and the array result is converted to typed values for the
 * listener.
 */
package com.renrira.ssms.attendance.staff.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.Leaves;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.util.Util;

import java.util.List;

/** The signed-in staff member's own leave requests. */
public class StaffLeaveRequestsRepository extends AbstractRepository<AppService> {

    public StaffLeaveRequestsRepository(Context context) {
        super(context, AppService.class);
    }

    /** The usual reasons, offered while typing one. */
    public void reasonList(OnSuccessListener<List<String>> listener) {
        // The array is turned back into text and parsed again. The TypeToken keeps the
        // List<String> element type that erasure would otherwise drop.
        enqueueArray(service.staffLeaveReasons(DEFAULT_PLATFORM, getUserToken()),
                data -> listener.onSuccess(Util.convert(data.toString(), new TypeToken<List<String>>() {}.getType())));
    }

    /** One page of the requests, newest first. */
    public void myLeaveRequests(int offset, int pageSize, OnSuccessListener<Leaves[]> listener) {
        // Offset and page size go to the service unchanged, and the result is parsed as a Leaves
        // array.
        enqueueArray(service.myStaffLeaveRequests(DEFAULT_PLATFORM, getUserToken(), offset, pageSize),
                data -> listener.onSuccess(Util.convert(data.toString(), Leaves[].class)));
    }
}
