/*
 * Fetches fee data for the screens. Each method builds a FeesService call with DEFAULT_PLATFORM
 * and the user token from the base repository, hands it to enqueueObject, and turns the returned
 * object into a model before passing it to the listener. Array arguments are flattened with
 * Arrays.toString into a single query string. Some callbacks return on a null object without
 * calling the listener, while the list lookups answer with an empty list instead.
 */
package com.renrira.ssms.fees.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummary;
import com.renrira.ssms.fees.model.ClassWiseFeeStructure;
import com.renrira.ssms.fees.model.FeeDue;
import com.renrira.ssms.fees.model.FeeReceiptCollectionSummary;
import com.renrira.ssms.fees.model.FeeStructureDetailResponse;
import com.renrira.ssms.fees.model.ReceiptDetail;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.fees.model.SchoolFeeSummary;
import com.renrira.ssms.fees.model.StudentFeeSummaryCriteriaApiModel;
import com.renrira.ssms.fees.service.FeesService;
import com.renrira.ssms.model.ClassFeeDetail;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class FeesRepository extends AbstractRepository<FeesService> {

    public FeesRepository(Context context) {
        super(context, FeesService.class);
    }

    /**
     * There is no null check here, so FeeDue.parse receives whatever object arrives.
     */
    public void feeDueSession(OnSuccessListener<FeeDue> listener) {
        Call<ZResponse> call = service.feeDueSession(DEFAULT_PLATFORM, getUserToken());
        enqueueObject(call, object -> listener.onSuccess(FeeDue.parse(object)));
    }

    /**
     * A TypeToken lets Gson build a List<UniqueObject> from the series array. A null object or a
     * missing series key gives an empty list, so the listener is still called.
     */
    public void feeReceiptSeries(OnSuccessListener<List<UniqueObject>> listener) {
        Call<ZResponse> callSeries = service.collectionReceiptSeries(DEFAULT_PLATFORM, getUserToken());
        enqueueObject(callSeries, object -> {
            Type type = new TypeToken<List<UniqueObject>>() {
            }.getType();
            if (object != null && object.has("series")) {
                listener.onSuccess(new Gson().fromJson(object.get("series"), type));
            } else {
                listener.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * page is sent as the offset value as given. Arrays.toString turns feeHeadPks {3, 7} into "[3,
     * 7]", and a null array into "null".
     */
    public void feeDue(int page, int pagerSize, String date, long sessionId, Long[] feeHeadPks, int percentage, String status, String searchText, OnSuccessListener<SchoolFeeDue> listener) {
        Call<ZResponse> call = service.feeDue(DEFAULT_PLATFORM, getUserToken(), page, pagerSize, date, sessionId, Arrays.toString(feeHeadPks), percentage, status, searchText);
        enqueueObject(call, object -> listener.onSuccess(SchoolFeeDue.parse(object)));
    }

    /**
     * A null object ends the callback without calling the listener, so the caller gets no result
     * in that case.
     */
    public void collectionSummary(String from, String to, Long[] seriesPks, OnSuccessListener<FeeCollectionSummary> listener) {
        Call<ZResponse> call = service.collectionSummary(DEFAULT_PLATFORM, getUserToken(), from, to, Arrays.toString(seriesPks));
        enqueueObject(call, object -> {
            if (object == null) return;
            listener.onSuccess(FeeCollectionSummary.parse(object));
        });
    }

    /**
     * Converts the page to a row offset before sending: page 2 with pageSize 20 sends offset 40.
     */
    public void collectionReceipts(int page, int pageSize, String fromDate, String to, String mode, boolean suspense, Long sessionPk, Long[] seriesPk, OnSuccessListener<FeeReceiptCollectionSummary> listener) {
        Call<ZResponse> call = service.collectionReceipts(DEFAULT_PLATFORM, getUserToken(), page * pageSize, pageSize, fromDate, to, mode, suspense, sessionPk, Arrays.toString(seriesPk));
        enqueueObject(call, object -> {
            if (object == null) return;
            listener.onSuccess(FeeReceiptCollectionSummary.parse(object));
        });
    }

    /**
     * Follows the same pattern as feeReceiptSeries but reads the fee_heads key, and gives an empty
     * list when that key is missing.
     */
    public void classFeeSummaryHeads(OnSuccessListener<List<UniqueObject>> listener) {
        Call<ZResponse> callFeeHeadList = service.classFeeSummaryHeads(DEFAULT_PLATFORM, getUserToken());
        enqueueObject(callFeeHeadList, object -> {
            Type type = new TypeToken<List<UniqueObject>>() {
            }.getType();
            if (object != null && object.has("fee_heads")) {
                listener.onSuccess(new Gson().fromJson(object.get("fee_heads"), type));
            } else {
                listener.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * Arrays.toString prints each Number with its own toString, so a Long 5 prints 5 but a Double
     * 5.0 prints 5.0.
     */
    public void classFeeSummary(String grouping, Number[] feeHeadPks, OnSuccessListener<SchoolFeeSummary> listener) {
        Call<ZResponse> call = service.classFeeSummary(DEFAULT_PLATFORM, getUserToken(), grouping, Arrays.toString(feeHeadPks));
        enqueueObject(call, object -> listener.onSuccess(SchoolFeeSummary.parse(object)));
    }

    /**
     * The whole criteria object travels as its Gson JSON in a single criteria query value, with
     * null fields left out.
     */
    public void studentFeeSummary2(StudentFeeSummaryCriteriaApiModel criteria, OnSuccessListener<ClassFeeDetail> listener) {
        Call<ZResponse> call = service.studentFeeSummary2(DEFAULT_PLATFORM, getUserToken(), criteria.toString());
        enqueueObject(call, object -> listener.onSuccess(ClassFeeDetail.parse(object)));
    }

    /**
     * Takes one pk per filter, while studentFeeSummary2 carries lists of pks in its criteria.
     */
    @Deprecated
    public void studentFeeSummary(Long sectionPk, Long stationPk, Long pickPointPk, Number[] feeHeadPks, OnSuccessListener<ClassFeeDetail> listener) {
        Call<ZResponse> call = service.studentFeeSummary(DEFAULT_PLATFORM, getUserToken(), sectionPk, stationPk, pickPointPk, Arrays.toString(feeHeadPks));
        enqueueObject(call, object -> listener.onSuccess(ClassFeeDetail.parse(object)));
    }

    /**
     * Like collectionSummary, this skips the listener when the object is null.
     */
    public void feeReceiptDetail(long receiptPk, OnSuccessListener<ReceiptDetail> listener) {
        Call<ZResponse> call = service.feeReceiptDetail(DEFAULT_PLATFORM, getUserToken(), receiptPk);
        enqueueObject(call, object -> {
            if (object == null) return;
            listener.onSuccess(ReceiptDetail.parse(object));
        });
    }

    /**
     * Parses the fees array into ClassWiseFeeStructure items. A null object or a missing fees key
     * gives an empty list.
     */
    public void classWiseFeesStructure(String filter, OnSuccessListener<List<ClassWiseFeeStructure>> feeStructure) {
        Call<ZResponse> call = service.classFeeList(DEFAULT_PLATFORM, getUserToken(), filter);
        enqueueObject(call, object -> {
            Type type = new TypeToken<List<ClassWiseFeeStructure>>() {
            }.getType();
            if (object != null && object.has("fees")) {
                feeStructure.onSuccess(new Gson().fromJson(object.get("fees"), type));
            } else {
                feeStructure.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * The filter string is passed on as given, and parse receives the object without a null check.
     */
    public void classFeeDetail(String filter, OnSuccessListener<FeeStructureDetailResponse> feeStructureDetailResponseOnSuccessListener) {
        Call<ZResponse> call = service.classFeeDetail(DEFAULT_PLATFORM, getUserToken(), filter);
        enqueueObject(call, object -> feeStructureDetailResponseOnSuccessListener.onSuccess(FeeStructureDetailResponse.parse(object)));
    }

}
