package com.renrira.ssms;

import com.renrira.ssms.base.SimpleScreenActivity;

/** Shows a picture full size ("image", "imageInfo"); its own screen is not in this app. */
public class ProfilePictureActivity extends SimpleScreenActivity {
}
