package com.renrira.ssms.app.model;

import android.content.Context;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;
import com.renrira.ssms.util.Util;

/**
 * The school the app serves. It is looked up by its ID at the lookup address (a setting:
 * R.string.institute_lookup_url, or the system property ssms.lookup.url), which answers with the
 * school server's base URL.
 */
public class Institute extends Entity {

    private static final String KEY_INSTITUTE = "institute";

    private String institute_id;
    private String name;
    private String base_url;
    private String logo;
    private String address;

    public String getInstitute_id() {
        return institute_id;
    }

    public String getName() {
        return name;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public static String getLookupUrl(Context context) {
        String url = System.getProperty("ssms.lookup.url");
        if (url == null && context != null) url = context.getString(R.string.institute_lookup_url);
        return url;
    }

    public static Institute getSaved(Context context) {
        return Util.convert(CacheHelper.preferences(context).getString(KEY_INSTITUTE, null), Institute.class);
    }

    /** Looks up the stored institute ID again. */
    public static void fetch(Context context, Callback<Institute> callback) {
        fetch(context, com.renrira.ssms.app.helper.AppContextHelper.getInstituteId(context), callback);
    }

    /**
     * Looks up the institute; a found one is stored with its ID. An unknown ID reaches onFailure
     * with the server's message.
     */
    public static void fetch(Context context, String instituteId, Callback<Institute> callback) {
        AppService service = ServiceLoader.createService(AppService.class, getLookupUrl(context));
        callService(context, new Callback<Institute>() {
            @Override
            public void onSuccess(Institute result) {
                if (result != null) {
                    CacheHelper.preferences(context).edit()
                            .putString("institute_id", result.getInstitute_id())
                            .putString(KEY_INSTITUTE, Util.json(result)).apply();
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        }, service.institute(AbstractRepository.DEFAULT_PLATFORM, instituteId), false, Institute.class);
    }
}
