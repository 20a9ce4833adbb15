package com.renrira.ssms.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: progress through the hosting BaseActivity and a context that
 * survives detaching.
 */
public class BaseFragment extends Fragment {

    private Context validContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        validContext = context.getApplicationContext();
    }

    /** The fragment's context while attached, else the application's. */
    protected Context getValidContext() {
        Context context = getContext();
        return context != null ? context : validContext;
    }

    protected void showProgress(String message) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgress(message);
    }

    protected void showProgress(boolean show) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgress(show);
    }

    protected void hideProgress() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideProgress();
    }
}
