/*
 * Builds one page of a sliding menu from a list of Menu objects. getInstance stores the list in
 * the fragment's arguments under "menus", onCreate reads it back, and onCreateView inflates one
 * item view per menu into the top_slide_menu_container layout. Each item shows a tinted icon or a
 * plain image, a marker for highlighted menus and the menu label. A single MenuClickHelper, shared
 * by every item, handles the taps.
 */
package com.renrira.ssms.student.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.color.MaterialColors;
import com.renrira.ssms.R;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.helper.MenuClickHelper;

import java.util.ArrayList;

public class MenuSlideFragment extends Fragment {

    private ArrayList<Menu> menus;

    public MenuSlideFragment() {
        // Required empty public constructor
    }



    /**
     * The list goes into the arguments bundle rather than a field because the system rebuilds
     * fragments through the empty constructor and keeps only the arguments; onCreate reads the
     * same "menus" key.
     */
    public static MenuSlideFragment getInstance(ArrayList<Menu> menus) {
        MenuSlideFragment fragment = new MenuSlideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("menus", menus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been made through getInstance: getArguments() is
        // dereferenced without a check, so a fragment built with the bare constructor fails here.
        menus = getArguments().getParcelableArrayList("menus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_slide_fragment, container, false);
        LinearLayout layout = view.findViewById(R.id.top_slide_menu_container);
        // Built from the container's context, so onCreateView expects a non-null container; every
        // item's listener calls this one instance.
        MenuClickHelper menuClickHelper = new MenuClickHelper(container.getContext());
        for (Menu menu : menus) {
            AppMenu appMenu = menu.getAppMenu();
            View v = inflater.inflate(R.layout.student_quick_action_slider_item, layout, false);
            ImageView icon = v.findViewById(R.id.icon);
            ImageView image = v.findViewById(R.id.image);
            TextView title = v.findViewById(R.id.title);
            // Both branches set the visibility, so the new_option marker appears only on items
            // whose menu is highlighted, whatever the layout's default is.
            if (menu.isHighlight()){
                v.findViewById(R.id.new_option).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.new_option).setVisibility(View.GONE);
            }
            if (appMenu != null) {
                // A positive icon resource id selects the icon path: the icon is tinted with the
                // theme's colorOnPrimary, or white when the attribute is missing, and the image
                // view is hidden. Otherwise the image view gets the image drawable and the icon
                // view is hidden. With no AppMenu, neither view is changed.
                if(appMenu.getIconDrawable() > 0) {
                    // The drawable is wrapped so that DrawableCompat.setTint works on older API
                    // levels too.
                    Drawable icn = DrawableCompat.wrap(appMenu.getIconDrawable(container.getContext()));
                    DrawableCompat.setTint(icn, MaterialColors.getColor(container.getContext(), com.rajat.pdfviewer.R.attr.colorOnPrimary, Color.WHITE));
                    icon.setImageDrawable(icn);
                    image.setVisibility(View.GONE);
                }else{
                    image.setImageDrawable(appMenu.getImageDrawable(container.getContext()));
                    icon.setVisibility(View.GONE);
                }
            }
            title.setText(menu.getLabel());
            layout.addView(v);
            // The lambda captures this iteration's menu, so each item passes its own entry to the
            // helper.
            v.setOnClickListener(view1 -> menuClickHelper.handleMenuClick(menu));
        }

        return view;
    }
}
