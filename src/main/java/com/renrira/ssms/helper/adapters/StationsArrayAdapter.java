/*
 * Lists stations with a check box per row and keeps two records of each tick in step: the
 * Station's own checked flag and the ContactDataHolder given through setContactDataList. filter
 * rebuilds the shown rows from the array given to setOriginalList, which starts empty, so
 * filtering before that call shows nothing. selectAll and deselectAll change only the rows
 * currently shown, not the whole original array.
 */
package com.renrira.ssms.helper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renrira.ssms.databinding.StationsLayoutBinding;
import com.renrira.ssms.helper.model.ContactDataHolder;
import com.renrira.ssms.model.Station;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Stations with a tick box each. A tick is written to the station and to the shared holder of
 * picked stations; the search filter works from the full list set by setOriginalList.
 */
public class StationsArrayAdapter extends android.widget.ArrayAdapter<Station> {
    private Station[] originalList = new Station[0];
    /**
     * Starts as a private holder, so ticks made before setContactDataList is called are recorded
     * only there, not in the shared one.
     */
    private ContactDataHolder contactDataList = new ContactDataHolder();

    public StationsArrayAdapter(Context context, List<Station> stations) {
        super(context, 0, stations);
    }

    public void setContactDataList(ContactDataHolder contactDataList) {
        this.contactDataList = contactDataList;
    }

    public void setOriginalList(Station[] originalList) {
        this.originalList = originalList;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        StationsLayoutBinding binding = convertView == null
                ? StationsLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : StationsLayoutBinding.bind(convertView);
        Station station = getItem(position);
        binding.stationName.setText(station.getName());
        // The old listener is removed before setting the state; otherwise a recycled row's
        // listener would fire for the previous station when the box is updated.
        binding.checkStation.setOnCheckedChangeListener(null);
        binding.checkStation.setChecked(station.isChecked());
        binding.checkStation.setOnCheckedChangeListener((button, checked) -> setChecked(station, checked));
        // A tap anywhere on the row toggles the box, and that goes through the listener above.
        binding.getRoot().setOnClickListener(v -> binding.checkStation.toggle());
        return binding.getRoot();
    }

    private void setChecked(Station station, boolean checked) {
        station.setChecked(checked);
        contactDataList.setStationSelected(station, checked);
    }

    /** Shows the stations whose name contains text (already lower-cased); empty text shows all. */
    public void filter(String text) {
        // With automatic notification off, clear and each add do not redraw the list; the one
        // notify at the end covers them all.
        setNotifyOnChange(false);
        clear();
        for (Station station : originalList) {
            // String.valueOf keeps a station with a null name from throwing; the caller must pass
            // text that is already lower-cased.
            if (text.isEmpty() || String.valueOf(station.getName()).toLowerCase(Util.getDefaultLocale()).contains(text)) add(station);
        }
        notifyDataSetChanged();
    }

    /** Ticks the stations shown. */
    public void selectAll() {
        setAllChecked(true);
    }

    public void deselectAll() {
        setAllChecked(false);
    }

    private void setAllChecked(boolean checked) {
        // These ticks bypass the check boxes, so the notify is what redraws the rows with their
        // new state.
        for (int i = 0; i < getCount(); i++) setChecked(getItem(i), checked);
        notifyDataSetChanged();
    }
}
