/*
 * Builds the intent for the notebook type add or edit screen. Editing puts the type's pk and name
 * into extras, while adding, with a null type, leaves both extras out.
 */
package com.renrira.ssms.notebook_checking.view;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.notebook_checking.model.NotebookType;

public class AddOrEditNotebookTypeActivity extends SimpleScreenActivity {

    /** A null type adds a new one. */
    public static Intent getIntent(Context context, NotebookType type) {
        Intent intent = new Intent(context, AddOrEditNotebookTypeActivity.class);
        if (type != null) intent.putExtra("pk", type.getPk()).putExtra("name", type.getName());
        return intent;
    }
}
