// Stand-in for PhotoView's tap callback (see PhotoView.java).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's place as fractions of the picture's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
