package com.renrira.ssms.base;

/**
 * A tab that reloads its data when its screen comes back.
 */
public interface RefreshFragment {

    void refresh();
}
