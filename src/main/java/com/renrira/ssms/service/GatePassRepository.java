package com.renrira.ssms.service;

import android.content.Context;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.staff.GatePassModel;
import com.renrira.ssms.util.Util;

/**
 * A gate pass's detail, and its approval or rejection. Approve and reject report the server's
 * "status"; a failed call shows the server's message and reports nothing.
 */
public class GatePassRepository extends AbstractRepository<AppService> {

    public GatePassRepository(Context context) {
        super(context, AppService.class);
    }

    public void gatePassDetails(long pk, OnSuccessListener<GatePassModel> listener) {
        enqueueObject(service.gatePassDetail(DEFAULT_PLATFORM, getUserToken(), pk), json -> listener.onSuccess(Util.convert(json, GatePassModel.class)));
    }

    public void approve(long pk, boolean sendSms, boolean sendNotification, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.gatePassApprove(DEFAULT_PLATFORM, getUserToken(), pk, sendSms, sendNotification), json -> listener.onSuccess(getAsBoolean("status", json)));
    }

    public void reject(long pk, String remarks, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.gatePassReject(DEFAULT_PLATFORM, getUserToken(), pk, remarks), json -> listener.onSuccess(getAsBoolean("status", json)));
    }
}
