package com.renrira.ssms.downloads.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.Category;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

/**
 * The school's downloads, filed in a tree of categories.
 */
public class Download extends Entity {

    /**
     * The categories under the category parentPk; -1 gives the top level.
     */
    public static void allDownloads(Context context, String token, long parentPk, Callback<Category[]> callback) {
        AppService service = ServiceLoader.createService(AppService.class);
        callService(context, callback, service.downloadCategories(AbstractRepository.DEFAULT_PLATFORM, token, parentPk), true, Category[].class);
    }
}
