// Stand-in for CarouselView's ImageListener (com.synnapps:carouselview, not served): only the member the app calls.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
