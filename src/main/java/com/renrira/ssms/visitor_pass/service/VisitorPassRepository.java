package com.renrira.ssms.visitor_pass.service;

import android.content.Context;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.util.Util;
import com.renrira.ssms.visitor_pass.model.Visitor;
import com.renrira.ssms.visitor_pass.model.VisitorLog;
import com.renrira.ssms.visitor_pass.model.VisitorPassListApiModel;
import com.renrira.ssms.visitor_pass.model.VisitorPassListCriteriaApiModel;

/**
 * Visitor pass calls. A failed call still reaches the listener, with null for data and false for a
 * change, so the screens can stop their loading state.
 */
public class VisitorPassRepository extends AbstractRepository<VisitorPassService> {

    public VisitorPassRepository(Context context) {
        super(context, VisitorPassService.class);
    }

    public void list(VisitorPassListCriteriaApiModel criteria, OnSuccessListener<VisitorPassListApiModel> listener) {
        enqueueOrNull(service.list(DEFAULT_PLATFORM, getUserToken(), criteria.toString()), VisitorPassListApiModel.class, listener);
    }

    public void detail(long pk, OnSuccessListener<Visitor> listener) {
        enqueueOrNull(service.detail(DEFAULT_PLATFORM, getUserToken(), pk), Visitor.class, listener);
    }

    public void updateStatus(VisitorLog visitorLog, OnSuccessListener<Boolean> listener) {
        enqueueOrNull(service.updateStatus(DEFAULT_PLATFORM, getUserToken(), visitorLog), Object.class, data -> listener.onSuccess(data != null));
    }

    public void deletePass(Number[] pks, OnSuccessListener<Boolean> listener) {
        enqueueOrNull(service.delete(DEFAULT_PLATFORM, getUserToken(), Util.json(pks)), Object.class, data -> listener.onSuccess(data != null));
    }

    /** The pass's printable PDF address, with platform and token, for a plain download. */
    public String printVisitorPassUrl(Visitor visitor) {
        return service.print(DEFAULT_PLATFORM, getUserToken(), visitor.getPk()).request().url().toString();
    }
}
