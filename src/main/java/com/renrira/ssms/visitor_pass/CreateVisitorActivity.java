package com.renrira.ssms.visitor_pass;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.visitor_pass.model.Visitor;

/** Creates or edits a visitor pass; its own screen is not in this app (the plainest screen). */
public class CreateVisitorActivity extends SimpleScreenActivity {

    /** With a visitor the pass is edited, without one a new pass is made. */
    public static Intent getIntent(Context context, Visitor visitor) {
        Intent intent = new Intent(context, CreateVisitorActivity.class);
        if (visitor != null) visitor.putToIntent(intent);
        return intent;
    }
}
