/*
 * Builds the view for one alert page. It inflates the item layout, loads the banner image, fills
 * in title and message, and makes a tap on the image open either a link or an in-app screen.
 * getView creates a fresh view on each call. For type-based taps, the alert type goes through
 * AlertTypeAppMenuFactory and the resulting menu's target activity is started.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.databinding.NotificationItemBinding;
import com.renrira.ssms.model.Alert;

public class BannerViewPage {

    private final Context mContext;
    private final Alert notification;

    BannerViewPage(Context mContext, Alert notification) {
        this.mContext = mContext;
        this.notification = notification;
    }

    public View getView(ViewGroup container) {
        // Not attached here; the caller adds the returned root to the container.
        NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(mContext),
                container, false);

        // Loads through the application context, so the request follows the app lifecycle rather
        // than mContext's; the logo shows until the image arrives.
        Glide.with(mContext.getApplicationContext())
                .load(notification.getBanner())
                .placeholder(R.drawable.logo)
                .into(binding.imgPagerItem);

        binding.imgPagerItem.setOnPhotoTapListener((view, x, y) -> {
            // The URL takes precedence and the alert type is used only when the URL is empty; when
            // both are empty the tap does nothing.
            if (!TextUtils.isEmpty(notification.getUrl())) {
                Util.openLink(view.getContext(), notification.getUrl());
            } else if (!TextUtils.isEmpty(notification.getType())) {
                openModuleByAlertType(notification.getType());
            }
        });

        binding.title.setText(notification.getTitle());
        binding.title.setVisibility(TextUtils.isEmpty(notification.getTitle()) ? View.GONE : View.VISIBLE);

        String message = notification.getMessage();
        binding.messageAreaView.setGravity(notification.getAlignmentAsGravity());
        // Removing the height cap lets the text grow for center or top alignment; otherwise the
        // layout's max height stays and the movement method lets the text scroll.
        if (notification.isAlignmentCenterOrTop()) {
            binding.message.setMaxHeight(Integer.MAX_VALUE);
        }
        binding.message.setText(message);
        binding.message.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }

    private void openModuleByAlertType(String alertType) {
        if (alertType == null) return;

        // A type with no matching screen gives null, which openMenu ignores.
        AppMenu menu = AlertTypeAppMenuFactory.getAppMenu(mContext, alertType);
        openMenu(menu);
    }

    private void openMenu(AppMenu menu) {
        if (menu == null) return;

        // Started from mContext, the context that built this page.
        Intent intent = new Intent(mContext, menu.getTargetActivityClass());
        mContext.startActivity(intent);
    }

}
