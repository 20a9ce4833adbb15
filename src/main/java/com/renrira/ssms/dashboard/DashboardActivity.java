package com.renrira.ssms.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.MenuClickHelper;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.student.fragments.MenuSlideFragment;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.AppUpdateHelper;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        setupToolbar(user.getName(), user.getTitle(), false, v -> startActivity(getProfileIntent()));
        // The menu rows are made anew below, so the menus restored with a saved state go first.
        for (Fragment f : new ArrayList<>(getSupportFragmentManager().getFragments())) {
            if (f instanceof MenuSlideFragment) getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        showMenus(AppContextHelper.helperOf(user).getMenus(this));
        if (savedInstanceState == null) openNotification(getIntent().getExtras());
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

    /**
     * A tapped notification's data ("type" and the rest, as text) open the screen of the menu
     * that the user's role gives for it, over the dashboard; an unknown type opens nothing.
     */
    private void openNotification(Bundle extras) {
        if (extras == null || extras.get("type") == null) return;
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) data.put(key, String.valueOf(extras.get(key)));
        Menu menu = AppContextHelper.helperOf(user).getNotificationMenu(this, user, data.get("type"), data);
        if (menu != null && menu != Menu.UNKNOWN) new MenuClickHelper(this).handleMenuClick(menu, extras);
    }

    /** The user's own profile screen, opened from the header (name, title). */
    protected Intent getProfileIntent() {
        return new Intent(this, AppContextHelper.helperOf(user).getMyProfile().getTargetActivityClass()).putExtra("title", "My Profile");
    }

    /** A role that may change session is offered the user's sessions. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        if (AppContextHelper.helperOf(user).enableSessionChange() && user.getSessions() != null && !user.getSessions().isEmpty()) {
            menu.add("Session").setOnMenuItemClickListener(item -> chooseSession());
        }
        return true;
    }

    /** The chosen session is kept as the user's session_pk, which the school calls send. */
    private boolean chooseSession() {
        List<Session> sessions = user.getSessions();
        String[] names = new String[sessions.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = sessions.get(i).getName();
            // Until one is chosen, the server's active session is the user's.
            if (user.getSession_pk() == null ? sessions.get(i).isActive() : user.getSession_pk() == sessions.get(i).getPk()) checked = i;
        }
        new MaterialAlertDialogBuilder(this).setTitle("Session").setSingleChoiceItems(names, checked, (dialog, which) -> {
            user.setSession_pk(sessions.get(which).getPk());
            CacheHelper.cacheUser(this, user, false, false);
            Util.showToast(this, "Session " + names[which]);
            dialog.dismiss();
        }).show();
        return true;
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
