package com.renrira.ssms.fees;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * What the fee filter screens share: choice chips for heads or sessions, and the picker's dates.
 */
public final class FeeFilters {

    private FeeFilters() {
    }

    /** One checkable chip per item; those with a pk among checked start checked. */
    public static void showChips(ChipGroup group, List<? extends UniqueObject> items, Collection<? extends UniqueObject> checked) {
        group.removeAllViews();
        for (UniqueObject item : CollectionsUtil.emptyOrList(items)) {
            Chip chip = new Chip(group.getContext());
            chip.setText(item.getName());
            chip.setCheckable(true);
            chip.setTag(item);
            chip.setChecked(checked != null && checked.stream().anyMatch(c -> c != null && c.getPk() == item.getPk()));
            group.addView(chip);
        }
    }

    public static List<UniqueObject> checkedItems(ChipGroup group) {
        List<UniqueObject> items = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.isChecked()) items.add((UniqueObject) chip.getTag());
        }
        return items;
    }

    /** The date picker's UTC-midnight value as local midnight of the same day. */
    public static long pickerToLocal(long utcMillis) {
        Calendar utc = DateUtil.getClearedUTC();
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DATE));
        return local.getTimeInMillis();
    }

    /** Local midnight of the day as the date picker's UTC-midnight value. */
    public static long localToPicker(long localMillis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(localMillis);
        Calendar utc = DateUtil.getClearedUTC();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE));
        return utc.getTimeInMillis();
    }
}
