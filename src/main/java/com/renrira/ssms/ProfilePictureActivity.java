package com.renrira.ssms;

import android.os.Bundle;

import com.renrira.ssms.views.ImageViewActivity;

/**
 * A picture full screen: the viewer of views/ImageViewActivity, handed the picture's address as
 * "image" and its caption, shown as the title, as "imageInfo".
 */
public class ProfilePictureActivity extends ImageViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(KEY_IMAGE_URL, getIntent().getStringExtra("image"));
        super.onCreate(savedInstanceState);
        setToolbarTitle(getIntent().getStringExtra("imageInfo"));
    }
}
