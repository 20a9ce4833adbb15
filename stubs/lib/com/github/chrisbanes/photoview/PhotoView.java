// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the Maven registry): an
// ImageView without the pinch-zoom; it has only what the app's layouts and bindings use.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the view reports where it fell, as fractions of the view's width and height. */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        float[] at = {0.5f, 0.5f};
        setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN && v.getWidth() > 0 && v.getHeight() > 0) {
                at[0] = e.getX() / v.getWidth();
                at[1] = e.getY() / v.getHeight();
            }
            return false;
        });
        setOnClickListener(v -> listener.onPhotoTap(this, at[0], at[1]));
    }
}
