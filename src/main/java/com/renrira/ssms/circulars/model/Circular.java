/*
 * Holds one circular as data loaded from the server and passes it between screens as a Parcelable.
 * Parcelling goes through JsonParcel in both directions. The static circular call asks AppService
 * for one circular and hands the raw JSON answer to the callback.
 */
package com.renrira.ssms.circulars.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.CircularResourceAttachment;
import com.renrira.ssms.model.JsonParcel;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

import lombok.Getter;

/**
 * A circular: its title, date, description and attachments.
 */
@Getter
public class Circular extends Entity implements Parcelable {

    private long pk;
    private String title;
    private String date;
    private String description;
    private CircularResourceAttachment[] attachments;

    /**
     * Loads one circular; the answer holds it under "circular".
     */
    public static void circular(Context context, String token, long circularPk, boolean showErrorMessage, Callback<JsonObject> callback) {
        // A service instance is created for each call.
        AppService service = ServiceLoader.createService(AppService.class);
        // Sends the default platform, the token and the circular's pk. The answer reaches the
        // callback as a JsonObject, and showErrorMessage is passed through.
        callService(context, callback, service.circular(AbstractRepository.DEFAULT_PLATFORM, token, circularPk), showErrorMessage, JsonObject.class);
    }

    /**
     * Reading here and writing in writeToParcel both use JsonParcel, so they must stay paired.
     */
    public static final Creator<Circular> CREATOR = JsonParcel.creator(Circular.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }
}
