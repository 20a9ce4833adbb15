package com.renrira.ssms.base;

import android.os.Bundle;
import android.widget.TextView;

import com.renrira.ssms.R;

/**
 * The plainest screen: its title, and the extras it was handed. Screens whose own code is not in
 * this app extend it.
 */
public class SimpleScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_screen);
        String title = getIntent().getStringExtra("title");
        setupToolbar(title != null ? title : getClass().getSimpleName().replace("Activity", ""));
        StringBuilder extras = new StringBuilder();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) extras.append(key).append(": ").append(bundle.get(key)).append('\n');
        }
        ((TextView) findViewById(R.id.extras)).setText(extras.toString().trim());
    }
}
