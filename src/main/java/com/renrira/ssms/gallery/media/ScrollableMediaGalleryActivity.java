package com.renrira.ssms.gallery.media;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed.
 */
public class ScrollableMediaGalleryActivity extends SimpleScreenActivity {
}
