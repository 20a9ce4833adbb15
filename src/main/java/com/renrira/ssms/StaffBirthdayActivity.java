/*
 * Lists staff birthdays for the base class's dateRange, a pair of millisecond times. initialize
 * registers the single adapter. Each fetchServerData turns the range into UTC yyyy-MM-dd strings,
 * requests the staff with the user's token and refills the adapter with the returned objects. The
 * adapter places each staff object under a header made from its birthday and binds its name,
 * designation and picture into the cell layout.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.base.UsersBirthdayActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.helper.util.StickyHeaderListAdapter;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Response;

/** Staff birthdays within the chosen dates (today at first), under a header for each day. */
public class StaffBirthdayActivity extends UsersBirthdayActivity {

    /**
     * One adapter per screen, kept across fetches; each success replaces its items.
     */
    private final BirthdayAdapter adapter = new BirthdayAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, StaffBirthdayActivity.class));
    }

    @Override
    public String activityTitle() {
        return "Staff Birthdays";
    }

    @Override
    public void initialize() {
        registerGridViewAdapter(adapter);
    }

    @Override
    public void fetchServerData() {
        // The picker's days are UTC midnights.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Util.getDefaultLocale());
        // Formatting in UTC keeps each midnight on its own day; in a zone west of UTC the same
        // time would print as the previous day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Built with the one-argument createService, without the user's base URL, and the platform
        // is sent as the literal "mobile".
        ServiceLoader.createService(AppService.class).staffBirthdays("mobile", Util.getUser(this).getToken(),
                        format.format(new Date(dateRange.first)), format.format(new Date(dateRange.second)))
                .enqueue(new CallbackHandlerImpl<JsonArray>(this, true, true, JsonArray.class) {
                    @Override
                    protected void success(JsonArray data) {
                        List<JsonObject> staff = new ArrayList<>();
                        // Every element must be a JSON object; getAsJsonObject throws on anything
                        // else.
                        for (JsonElement element : data) staff.add(element.getAsJsonObject());
                        adapter.setItems(staff);
                        // The empty view changes only on success; a failed call leaves the
                        // previous list and its empty state as they were.
                        findViewById(R.id.empty).setVisibility(staff.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    @Override
                    protected void failure(Throwable t) {
                    }
                });
    }

    /**
     * Headers are strings, and items are the raw staff JSON objects.
     */
    private static class BirthdayAdapter extends StickyHeaderListAdapter<String, JsonObject> {

        @Override
        protected String headerOf(JsonObject staff) {
            // Staff born on the same day get the same header text, shown as weekday, day and short
            // month.
            return Util.changeDateFormat(staff.get("birthday").getAsString(), "yyyy-MM-dd", "EEE, dd MMM");
        }

        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.birthday_header, parent, false)) {};
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_birthday_cell, parent, false)) {};
        }

        @Override
        protected void onBindHeader(RecyclerView.ViewHolder holder, String header) {
            ((TextView) holder.itemView).setText(header);
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder holder, JsonObject staff) {
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.name)).setText(staff.get("name").getAsString());
            ((TextView) view.findViewById(R.id.info)).setText(staff.get("designation").getAsString());
            // A missing or JSON-null image loads null, which shows the placeholder; the
            // application context ties the request to the app rather than to this screen.
            JsonElement image = staff.get("image");
            Glide.with(view.getContext().getApplicationContext()).load(image == null || image.isJsonNull() ? null : image.getAsString())
                    .placeholder(R.drawable.default_staff).into((ImageView) view.findViewById(R.id.image));
        }
    }
}
