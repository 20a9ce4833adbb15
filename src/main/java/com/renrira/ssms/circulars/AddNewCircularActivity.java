package com.renrira.ssms.circulars;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed.
 */
public class AddNewCircularActivity extends SimpleScreenActivity {
}
