/*
 * Builds a ToggleIconButton directly from an attribute set that names the bus drawable as checked
 * icon and the calendar drawable as unchecked icon. It then checks by identity that the button
 * drawable is the unchecked icon before setChecked(true) and the checked icon after.
 */
package com.renrira.ssms.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;

import com.renrira.ssms.R;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The toggle button takes its two icons from the layout and shows the one for its state. */
public class ToggleIconButtonTest extends AppTest {

    @Test
    public void showsTheDeclaredIconOfItsState() {
        Activity activity = launch(SimpleScreenActivity.class);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.checkedIcon, "@drawable/bus")
                .addAttribute(R.attr.unCheckedIcon, "@drawable/calendar")
                .build();
        ToggleIconButton button = new ToggleIconButton(activity, attrs);
        assertNotNull(button.getCheckedIcon());
        // assertSame compares references, so the button must show the very drawable object it
        // returns as its icon, not an equal copy.
        assertSame(button.getUnCheckedIcon(), button.getButtonDrawable());
        button.setChecked(true);
        assertSame(button.getCheckedIcon(), button.getButtonDrawable());
    }
}
