/*
 * Turns the concession calls of FeesConcessionService into listener callbacks, each sending
 * DEFAULT_PLATFORM and a token read fresh through AbstractRepository. The list and detail reads go
 * through enqueueObject, so a failed read shows the server's message and its listener is never
 * called. Approve and cancel go through enqueueStatus, whose three callbacks each answer with a
 * Boolean.
 */
package com.renrira.ssms.pending_fee_concession.service;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionDetail;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionListItem;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Pending fee concessions: the list, one concession, and its approval or cancellation.
 */
public class FeesConcessionRepository extends AbstractRepository<FeesConcessionService> {

    /**
     * Hands the service interface to AbstractRepository, which creates the Retrofit service and
     * keeps the context used by the callbacks.
     */
    public FeesConcessionRepository(Context context) {
        super(context, FeesConcessionService.class);
    }

    /**
     * Null filter values do not narrow the list. The listener gets a list, empty when the answer
     * holds no "concessions".
     */
    public void feeConcessionList(String searchText, String startDate, String endDate, Long headPk, Long sessionPk, int offset, int pageSize, OnSuccessListener<List<PendingFeeConcessionListItem>> listener) {
        // The token is fetched at call time, so it follows sign-in changes made since the
        // repository was created; a null token is left out of the URL.
        Call<ZResponse> call = service.concessionList(DEFAULT_PLATFORM, getUserToken(), searchText, startDate, endDate, headPk, sessionPk, offset, pageSize);
        enqueueObject(call, object -> {
            // The anonymous TypeToken keeps the List element type, so Gson builds
            // PendingFeeConcessionListItem objects instead of maps; getOfType returns null when
            // the object is null or the key is missing or JSON null.
            List<PendingFeeConcessionListItem> list = getOfType(object, "concessions", new TypeToken<List<PendingFeeConcessionListItem>>() {
            }.getType());
            listener.onSuccess(CollectionsUtil.emptyOrList(list));
        });
    }

    /**
     * The pk is an int here, while list items carry a long pk, so callers narrow it before asking.
     */
    public void detail(int concessionPk, OnSuccessListener<PendingFeeConcessionDetail> listener) {
        Call<ZResponse> call = service.concessionDetail(DEFAULT_PLATFORM, getUserToken(), concessionPk);
        // The null check keeps parse away from a missing data object; the listener then gets null
        // instead of a detail.
        enqueueObject(call, object -> listener.onSuccess(object == null ? null : PendingFeeConcessionDetail.parse(object)));
    }

    public void approveConcession(int concessionPk, OnSuccessListener<Boolean> listener) {
        enqueueStatus(service.approveConcession(DEFAULT_PLATFORM, getUserToken(), concessionPk), listener);
    }

    public void cancelConcession(int concessionPk, String remarks, OnSuccessListener<Boolean> listener) {
        // Remarks travel as a query parameter, not in a body; null remarks are left out.
        enqueueStatus(service.cancelConcession(DEFAULT_PLATFORM, getUserToken(), concessionPk, remarks), listener);
    }

    /**
     * Unlike the reads, an update always reports back: the answer's "status", or false when the
     * call fails, so that the screen can stop waiting.
     */
    private void enqueueStatus(Call<ZResponse> call, OnSuccessListener<Boolean> listener) {
        // Same arguments as AbstractRepository's own enqueue, but with all three callbacks
        // overridden, so failures still reach the listener.
        call.enqueue(new CallbackHandlerImpl<JsonObject>(context, true, true, JsonObject.class) {
            @Override
            protected void success(JsonObject data) {
                // getAsBoolean yields false for a null object or a missing or JSON-null "status",
                // so a response without status reads as not done.
                listener.onSuccess(getAsBoolean("status", data));
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                listener.onSuccess(false);
            }

            @Override
            protected void failure(Throwable t) {
                listener.onSuccess(false);
            }
        });
    }
}
