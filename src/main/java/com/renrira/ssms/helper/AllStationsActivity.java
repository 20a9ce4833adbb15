/*
 * Shows a searchable, checkable list of stations fetched from the server and returns the chosen
 * stations to the caller. onCreate stores the incoming station list in a ContactDataHolder, wires
 * the search box and the select-all box to the adapter, and then calls fetchData. When the request
 * succeeds, fetchData marks each station as checked if the holder already selects it. The adapter
 * and the holder are linked through setContactDataList, and the Select menu item sends the
 * holder's station list back as the result.
 */
package com.renrira.ssms.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityAllStationsBinding;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.helper.adapters.StationsArrayAdapter;
import com.renrira.ssms.helper.model.ContactDataHolder;
import com.renrira.ssms.model.Station;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class AllStationsActivity extends BaseActivity {

    /**
     * Extra key used both for the incoming preselected stations and for the list returned in the
     * result intent.
     */
    public static final String KEY_STATIONS = "stations";
    private StationsArrayAdapter stationsArrayAdapter;
    /**
     * Holds the stations passed in: fetchData reads it to pre-check rows, and the apply action
     * returns its list.
     */
    private ContactDataHolder contactDataList;
    /**
     * Last server response, which stays null until a request succeeds.
     */
    private Station[] body;
    private Integer stationsNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAllStationsBinding.inflate(getLayoutInflater()).getRoot());
        if (contactDataList == null) {
            contactDataList = new ContactDataHolder();
        }
        // If the caller sent no KEY_STATIONS extra, the holder gets a null list here.
        contactDataList.setStationList(getIntent().getParcelableArrayListExtra(KEY_STATIONS));

        setupToolbar("Stations", null, true);

        final EditText inputSearch = findViewById(R.id.search_value);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // filter stations by the search text
            @Override
            public void afterTextChanged(Editable s) {
                // The text is lower-cased with the app's default locale so the filter sees one
                // case. The adapter is only assigned further down, but this runs on later edits,
                // after it exists.
                String text = inputSearch.getText().toString().toLowerCase(Util.getDefaultLocale());
                stationsArrayAdapter.filter(text);
            }
        });

        final MaterialCheckBox selectAllCheckBox = findViewById(R.id.select_all);

        // Checking the box selects every station in the adapter and unchecking clears them all, so
        // the box acts on the whole list rather than on one row.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                stationsArrayAdapter.selectAll();
            } else {
                stationsArrayAdapter.deselectAll();
            }
        });

        ListView listView = (ListView) findViewById(R.id.stations_list);
        listView.setFitsSystemWindows(true);
        // The adapter starts empty, and rows arrive only when fetchData succeeds.
        stationsArrayAdapter = new StationsArrayAdapter(this, new ArrayList<Station>());
        stationsArrayAdapter.setContactDataList(contactDataList);
        listView.setAdapter(stationsArrayAdapter);

        fetchData();
    }

    private void fetchData() {
        User user = Util.getUser(this);
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).fetchStations("mobile", user.getToken());
        // Progress is shown before enqueueing, and each of the three callbacks hides it: exception
        // failure, response failure and success.
        showProgress(true);
        call.enqueue(new CallbackHandlerImpl<Station[]>(this, true, true, Station[].class) {
            @Override
            protected void failure(Throwable t) {
                AllStationsActivity.this.showProgress(false);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                AllStationsActivity.this.showProgress(false);
            }

            @Override
            protected void success(Station[] response) {
                AllStationsActivity.this.showProgress(false);
                body = response;
                // A null or empty array shows a toast and leaves the list empty. Otherwise each
                // station's checked flag is copied from the holder before the rows are added, so
                // stations passed in arrive already ticked. For example, a holder with A and a
                // response of A and B gives A checked and B unchecked.
                if (body != null && body.length > 0) {
                    for (Station station : body) {
                        station.setChecked(contactDataList.isStationSelected(station));
                    }
                    stationsNumber = Arrays.asList(body).size();
                    // addAll fills the displayed rows, setOriginalList receives the full array
                    // separately, and notifyDataSetChanged redraws the list.
                    stationsArrayAdapter.addAll(Arrays.asList(body));
                    stationsArrayAdapter.setOriginalList(body);
                    stationsArrayAdapter.notifyDataSetChanged();
                } else {
                    Util.showToast(getApplicationContext(), "No Stations found.", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            Intent returnIntent = new Intent();
            // The holder's list is copied into a new ArrayList for the extra, and the caller must
            // match result code 1216 rather than RESULT_OK.
            returnIntent.putParcelableArrayListExtra(KEY_STATIONS, new ArrayList<>(contactDataList.getStationList()));
            setResult(1216, returnIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_apply, menu);

        MenuItem doneItem = menu.findItem(R.id.menu_apply);
        // The shared menu resource is reused, with its item's title changed to Select.
        doneItem.setTitle("Select");

        return true;
    }
}
