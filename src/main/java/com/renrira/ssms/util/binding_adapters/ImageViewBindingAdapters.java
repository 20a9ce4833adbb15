/*
 * Data-binding adapters that let layout XML load an image into an ImageView through Glide, each
 * with placeholder and error drawables. The image can come from a string URL, a Uri or a Drawable.
 * The three overloads differ only in the source type, and data binding picks one by the type bound
 * to the source attribute.
 */
package com.renrira.ssms.util.binding_adapters;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public final class ImageViewBindingAdapters {
    /**
     * Because requireAll defaults to true, data binding uses this adapter only when all three
     * attributes are set on the view.
     */
    @BindingAdapter(value = {"image_url", "imageloader_placeholder", "imageloader_error"})
    public static void load(final ImageView imageView, String imageUrl, Drawable placeholder, Drawable error) {
        // Glide is bound to the application context, so the request follows the application
        // lifecycle rather than that of the hosting screen.
        Glide.with(imageView.getContext().getApplicationContext()).load(imageUrl).placeholder(placeholder).error(error).into(imageView);
    }

    @BindingAdapter(value = {"image_uri", "imageloader_placeholder", "imageloader_error"})
    public static void load(final ImageView imageView, Uri imageUrl, Drawable placeholder, Drawable error) {
        Glide.with(imageView.getContext().getApplicationContext()).load(imageUrl).placeholder(placeholder).error(error).into(imageView);
    }

    @BindingAdapter(value = {"image_drawable", "imageloader_placeholder", "imageloader_error"})
    public static void load(final ImageView imageView, Drawable imageDrawable, Drawable placeholder, Drawable error) {
        Glide.with(imageView.getContext().getApplicationContext()).load(imageDrawable).placeholder(placeholder).error(error).into(imageView);
    }

}
