/*
 * Zoomable full-screen image viewer opened with a shared-element transition from a thumbnail.
 * start() puts the image URL in the Intent and, when a source view is given, builds a scene
 * transition. onCreate sets up a Material container transform before super.onCreate and then loads
 * the URL into a PhotoView with Glide. When the enter transition ends, the PhotoView grows to fill
 * its parent. Going back first shrinks it to wrap its content and only then calls the base onBack,
 * so the return animation starts from the image's own size.
 */
package com.renrira.ssms.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.rajat.pdfviewer.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.helper.TransitionListenerAdapter;

public class ImageViewActivity extends BaseActivity {

    /**
     * Transition name given to the caller's thumbnail in start(); the PhotoView here carries the
     * large name instead.
     */
    public static final String NAME_IMAGE_SHARED_ELEMENT = "image_shared_element";
    public static final String NAME_LARGE_IMAGE_SHARED_ELEMENT = "large_image_shared_element";
    public static final String KEY_IMAGE_URL = "image_url";

    private PhotoView photoView;

    /**
     * view may be null, in which case no scene transition is built, options stays null and the
     * activity opens with its default animation.
     */
    public static void start(Activity activity, String imageUrl, View view) {
        final Intent intent = new Intent(activity, ImageViewActivity.class);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        Bundle options = null;
        ActivityOptionsCompat activityOptionsCompat = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (view != null) {
                // This overwrites any transition name the caller's view already had.
                ViewCompat.setTransitionName(view, NAME_IMAGE_SHARED_ELEMENT);
                // The shared element is mapped to NAME_LARGE_IMAGE_SHARED_ELEMENT, the name
                // onCreate gives the PhotoView, so the thumbnail and the large image pair up.
                activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, NAME_LARGE_IMAGE_SHARED_ELEMENT);
            }
        }
        ActivityCompat.startActivity(activity, intent, activityOptionsCompat == null ? options : activityOptionsCompat.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use the dark overlay.
        setTheme(R.style.ThemeOverlay_MaterialComponents_Dark);
        MaterialContainerTransform sharedElementTransition = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature must be called before content is set, which is why all transition
            // setup comes before super.onCreate and setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
            // true marks this transform as the entering one.
            sharedElementTransition = new MaterialContainerTransform(this, true);
            // Transparent scrim and end container let the image appear over the dark background
            // without a color wash during the morph.
            sharedElementTransition.setScrimColor(Color.TRANSPARENT);
            sharedElementTransition.setEndContainerColor(Color.TRANSPARENT);
            sharedElementTransition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    expandImageViewHeight();
                }
            });
            // The image ends with 8dp rounded corners; corner family 0 is the rounded family.
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(0, DensityUtils.dpToPx(8f)).build();
            sharedElementTransition.setEndShapeAppearanceModel(shapeAppearanceModel);
            getWindow().setSharedElementEnterTransition(sharedElementTransition);
        }
        super.onCreate(savedInstanceState);

        setContentView(com.renrira.ssms.R.layout.activity_image_view);

        setupToolbar("", "", true);

        photoView = findViewById(com.renrira.ssms.R.id.imageView);

        ViewCompat.setTransitionName(photoView, NAME_LARGE_IMAGE_SHARED_ELEMENT);
        // sharedElementTransition is non-null here only because the same SDK check created it
        // above; the two checks must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementTransition.addTarget(photoView);
        }
        final Intent intent = getIntent();
        final String imageUrl = intent.getStringExtra(KEY_IMAGE_URL);
        Glide.with(getApplicationContext()).load(imageUrl).into(photoView);
    }


    @Override
    public void onBack() {
        // Passing super::onBack as the callback delays the base handling until the shrink has been
        // laid out.
        shrinkImageViewHeight(super::onBack);
    }

    private void expandImageViewHeight() {
        changeImageViewHeightTo(ViewGroup.LayoutParams.MATCH_PARENT, null);
    }

    private void shrinkImageViewHeight(Runnable onLayoutChangeListener) {
        changeImageViewHeightTo(ViewGroup.LayoutParams.WRAP_CONTENT, onLayoutChangeListener);
    }

    /**
     * With a null callback this only changes the height. Otherwise a one-shot layout listener is
     * registered before setLayoutParams triggers the relayout; it removes itself on its first
     * call, then runs the callback.
     */
    private void changeImageViewHeightTo(int newHeight, Runnable onLayoutChangeListener) {
        if (onLayoutChangeListener != null) {
            photoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    photoView.removeOnLayoutChangeListener(this);
                    onLayoutChangeListener.run();
                }
            });
        }
        // The existing LayoutParams object is edited in place; setLayoutParams is still needed to
        // request a new layout.
        final ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        layoutParams.height = newHeight;
        photoView.setLayoutParams(layoutParams);
    }
}
