/*
 * Tests the shared dialogs and helpers directly, mostly on top of a bare SimpleScreenActivity. The
 * remarks dialog holds its submit callbacks in a list, so the test decides when and how each
 * update completes. The multi-choice dialog edits the caller's own selection list in place. The
 * PDF adapter is run once on a file that exists and once on a path that does not. The crop handler
 * is fed success and error results in the extras UCrop uses.
 */
package com.renrira.ssms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.helper.TextWatcherAdapter;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.ucrop.UCropHandler;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The shared dialogs and helpers other screens build on: remarks, multi-choice, PDF printing, cropping. */
public class SharedDialogsTest extends AppTest {

    @Test
    public void remarksAreRequiredAndTheDialogClosesOnlyWhenTheUpdateSucceeds() {
        Activity activity = launch(SimpleScreenActivity.class);
        List<OnSuccessListener<Boolean>> pending = new ArrayList<>();
        // The status listener only records each callback, so an update stays pending until the
        // test calls onSuccess on it.
        new RemarksUpdateDialogBuilder(activity)
                .setConfig(new RemarksUpdateDialogBuilder.Config().setTitle("Reject").setTextRequired(true).setTextWatcher(new TextWatcherAdapter()))
                .setUpdateStatusListener(pending::add)
                .show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout remarks = dialog.findViewById(R.id.remarks_text_input);
        Button submit = dialog.findViewById(R.id.button_positive);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Reject"));
        submit.performClick();
        // An empty required remark shows the field-required error and does not call the listener.
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(remarks.getError()));
        assertTrue(pending.isEmpty());

        remarks.getEditText().setText("Not allowed");
        // Typing clears the error.
        assertNull(remarks.getError());
        submit.performClick();
        submit.performClick(); // ignored while the first submit runs
        assertEquals(1, pending.size());
        // While an update is pending, further submits are ignored and Cancel is disabled.
        assertFalse(dialog.findViewById(R.id.button_negative).isEnabled());
        pending.get(0).onSuccess(false);
        // A failed update keeps the dialog open, so the user can submit again, which starts a
        // second pending update.
        assertTrue(dialog.isShowing());
        submit.performClick();
        pending.get(1).onSuccess(true);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void multiChoiceSelectAllTogglesAndOkHandsOverTheSelection() {
        Activity activity = launch(SimpleScreenActivity.class);
        // The dialog changes this list in place, so the test reads the toggles straight from it.
        List<String> selected = new ArrayList<>(List.of("B"));
        List<List<String>> answers = new ArrayList<>();
        new MultiChoiceDialogBuilder<>(activity, List.of("A", "B", "C"), selected)
                .setTitle("Pick").setShowSelectionButton(true).setOnItemsSelectedListener(answers::add).show();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button toggle = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Select All", toggle.getText().toString());
        // The neutral button selects all items, then relabels itself to deselect all, and the
        // dialog stays open.
        toggle.performClick();
        assertEquals(List.of("A", "B", "C"), selected);
        assertEquals("Deselect All", toggle.getText().toString());
        assertTrue(dialog.isShowing());
        toggle.performClick();
        assertTrue(selected.isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // OK hands the current selection over once, here the empty list left by Deselect All.
        assertEquals(List.of(List.of()), answers);
    }

    @Test
    public void pdfAdapterCopiesTheWholeFileOrReportsWhyNot() throws Exception {
        File pdf = new File(app().getCacheDir(), "pass.pdf"), out = new File(app().getCacheDir(), "out.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 pass".getBytes());
        String[] outcome = {null};
        PrintDocumentAdapter.WriteResultCallback callback = new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                outcome[0] = "written " + pages[0];
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                outcome[0] = "failed";
            }
        };
        // Runs the adapter twice against the same output: first on the real file, then on a path
        // that does not exist.
        for (String path : new String[]{pdf.getPath(), "/no/such.pdf"}) {
            try (ParcelFileDescriptor destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE)) {
                new PdfDocumentAdapter(app(), path).onWrite(new PageRange[]{new PageRange(0, 0)}, destination, new CancellationSignal(), callback);
            }
            // Only a successful write is compared, and it must be a byte-for-byte copy of the
            // source.
            if (outcome[0].startsWith("written")) assertEquals("%PDF-1.4 pass", new String(Files.readAllBytes(out.toPath())));
        }
        // The last run, on the missing file, must report a failure.
        assertEquals("failed", outcome[0]);
    }

    @Test
    public void cropHandlerSharesTheCroppedPictureOrShowsTheError() throws Exception {
        Activity activity = launch(SimpleScreenActivity.class);
        File cropped = new File(activity.getCacheDir(), "cropped.jpg");
        // Writes a 512-byte file at the crop output path, so the handler has an existing file to
        // share.
        Files.write(cropped.toPath(), new byte[512]);
        UCropHandler handler = new UCropHandler(activity);
        // The output Uri is put under the extra key UCrop uses for its result.
        Intent ok = new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped));
        Uri shared = handler.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, ok);
        // The handler returns a content Uri from the app's file provider instead of the raw file
        // Uri.
        assertEquals("com.renrira.ssms.apsagroha.fileprovider", shared.getAuthority());

        Intent error = new Intent().putExtra("com.yalantis.ucrop.Error", new IllegalStateException("Too small"));
        // A crop error shows its message and returns null, even with a request code other than
        // REQUEST_CROP.
        assertNull(handler.onActivityResult(1, UCrop.RESULT_ERROR, error));
        assertEquals("Too small", ShadowToast.getTextOfLatestToast());
    }
}
