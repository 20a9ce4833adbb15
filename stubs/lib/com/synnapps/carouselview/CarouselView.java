// Stand-in for CarouselView (com.synnapps:carouselview, not served): only the members the app calls.
// The pages are image views side by side, one screen wide, in a horizontal scroll.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CarouselView extends HorizontalScrollView {

    private final LinearLayout pages;
    private ImageListener imageListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /** Builds the pages; the image listener fills each. */
    public void setPageCount(int count) {
        pages.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int position = 0; position < count; position++) {
            ImageView page = new ImageView(getContext());
            pages.addView(page, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageListener != null) imageListener.setImageForPosition(position, page);
        }
    }
}
