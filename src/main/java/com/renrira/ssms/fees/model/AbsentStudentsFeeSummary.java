/*
 * Holds the server's answer for students absent over recent days: the total amount they owe, a
 * count, and the students themselves. fetch sends the request with the given token and number of
 * days. It turns every outcome into exactly one Callback call: onSuccess with the decoded summary,
 * or onFailure with either the thrown error or an exception built from the response.
 */
package com.renrira.ssms.fees.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.fees.service.FeesService;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.ServiceLoader;

import lombok.Getter;

import retrofit2.Response;

/**
 * Students absent for the last days, with the fee they still owe from before.
 */
@Getter
public class AbsentStudentsFeeSummary {

    private double amount;
    private int count;
    /**
     * Starts as an empty array instead of null, so code that loops over students needs no null
     * check when the decoded body leaves this field alone.
     */
    private AbsentStudentsPreviousFee[] students = new AbsentStudentsPreviousFee[0];

    /**
     * Fetches the students absent for each of the last days; a failed call reaches onFailure.
     */
    public static void fetch(Context context, String token, int days, Callback<AbsentStudentsFeeSummary> callback) {
        ServiceLoader.createService(FeesService.class)
                .absentStudentsPreviousFee(AbstractRepository.DEFAULT_PLATFORM, token, days)
                .enqueue(new CallbackHandlerImpl<AbsentStudentsFeeSummary>(context, true, true, AbsentStudentsFeeSummary.class) {
                    @Override
                    protected void success(AbsentStudentsFeeSummary data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        // The message comes from the decoded ZResponse body when there is one;
                        // otherwise it falls back to the status, for example "HTTP 500".
                        callback.onFailure(new IllegalStateException(response.body() != null ? response.body().getMessage() : "HTTP " + response.code()));
                    }

                    @Override
                    protected void failure(Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }
}
