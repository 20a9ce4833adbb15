package com.renrira.ssms.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrira.ssms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resource pipeline: app resources and Material attributes read under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRefreshLayoutThemeTest {

    @Test
    public void spinnerTakesThemePrimaryColor() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.Theme_Default);
        SwipeRefreshLayout layout = new SwipeRefreshLayout(activity);
        SwipeRefreshLayoutTheme.applyTo(layout);
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        assertEquals(primary, Colors.getColorAttr(activity, com.razorpay.R.attr.colorPrimary));
        assertEquals(primary, Colors.getColorAttr(layout, com.rajat.pdfviewer.R.attr.colorPrimary));
    }
}
