package com.renrira.ssms.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.student.fragments.MenuSlideFragment;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.AppUpdateHelper;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A dashboard: the menus the server grants the user that this app has a screen for, in rows of
 * tiles; a tap opens the menu's screen.
 */
public abstract class DashboardActivity extends BaseActivity {

    protected User user;
    private AppUpdateHelper appUpdateHelper;

    /** Tiles in one row. */
    protected int columns() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        user = Util.getUser(this);
        setupToolbar(user.getName(), user.getTitle(), false);
        if (savedInstanceState == null) showMenus(AppContextHelper.helperOf(user).getMenus(this));
        appUpdateHelper = new AppUpdateHelper(this);
        appUpdateHelper.checkForUpdate();
    }

    private void showMenus(List<Menu> menus) {
        LinearLayout container = findViewById(R.id.menus);
        for (int start = 0; start < menus.size(); start += columns()) {
            FrameLayout row = new FrameLayout(this);
            row.setId(View.generateViewId());
            container.addView(row);
            ArrayList<Menu> rowMenus = new ArrayList<>(menus.subList(start, Math.min(menus.size(), start + columns())));
            getSupportFragmentManager().beginTransaction().add(row.getId(), MenuSlideFragment.getInstance(rowMenus)).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        appUpdateHelper.onResume();
    }

    @Override
    protected void onDestroy() {
        appUpdateHelper.onDestroy();
        super.onDestroy();
    }
}
