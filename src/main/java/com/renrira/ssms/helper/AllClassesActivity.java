package com.renrira.ssms.helper;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed (the "flag" says which list it is asked for).
 */
public class AllClassesActivity extends SimpleScreenActivity {

    public static final int FLAG_SECTION_LIST = 1;
}
