package com.renrira.ssms.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renrira.ssms.Interfaces;
import com.renrira.ssms.R;

/**
 * Base of the app's fragments: progress through the hosting BaseActivity and a context that
 * survives detaching.
 */
public class BaseFragment extends Fragment {

    private Context validContext;
    private View progressIndicator, hideableView;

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

    /** Takes the fragment's own progress indicator (id progress_indicator), when its layout has one. */
    protected void init(View view) {
        progressIndicator = view.findViewById(R.id.progress_indicator);
    }

    /** Runs the action with the hosting screen, unless the fragment is no longer attached. */
    protected void runOnParentContext(Interfaces.OnSuccessListener<Context> action) {
        if (getActivity() != null) action.onSuccess(getActivity());
    }

    /** The content that the fragment's own progress indicator replaces while it shows. */
    protected void setHideableView(View view) {
        hideableView = view;
    }

    protected void showProgress(boolean show) {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
            if (hideableView != null) hideableView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        } else if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgress(show);
    }

    /** Hides the fragment's own indicator and closes the hosting screen's dialog (showProgress(String) opens that one). */
    protected void hideProgress() {
        if (progressIndicator != null) showProgress(false);
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideProgress();
    }
}
