package com.renrira.ssms.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;

import java.lang.reflect.Field;

/**
 * Caldroid's month view as AndroidX runs it: caldroid's onDetach drops the fragment's child
 * fragment manager (a support-library workaround), which AndroidX reads right after; it is put
 * back, or leaving the screen fails.
 */
public class MonthCalendarFragment extends CaldroidFragment {

    @Override
    public void onDetach() {
        FragmentManager children = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, children);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
