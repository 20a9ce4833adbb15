/*
 * Checks the staff screen that lists class in-charges. It signs in as staff, waits for the stub
 * server's three rows, then narrows them with the search field. It ends by checking that the one
 * row left starts a dial intent for that person's number when its call button is clicked.
 */
package com.renrira.ssms.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

/** The class in-charges, their search and the call button. */
public class ClassInChargeTest extends AppTest {

    @Test
    public void listsInChargesSearchesAndDials() {
        signInStaff();
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClassInChargeListActivity activity = launch(ClassInChargeListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The child count is the number of rows laid out, so the assertion below only runs once
        // every row has been bound with its text.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list).contains("Meena Pillai\nSenior Teacher\nVIII-B"));

        EditText search = ((TextInputLayout) activity.findViewById(R.id.searchEditText)).getEditText();
        search.setText("ix");
        // Both counts are checked so the row is drawn before its button is looked up. With the
        // stub data, "ix" leaves only Farhan Ali's row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(texts(list).contains("Farhan Ali"));
        list.getChildAt(0).findViewById(R.id.callButton).performClick();
        // The intent the click started is read back from the shadow application. The number
        // checked is the stub server's phone for that in-charge.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000005", dial.getDataString());
    }
}
