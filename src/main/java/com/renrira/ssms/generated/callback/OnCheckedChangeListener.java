/*
 * Routes a MaterialCardView checked change to one shared Listener, tagged with the sourceId fixed
 * at construction, so one listener can tell which bound expression fired.
 */
package com.renrira.ssms.generated.callback;

/** Generated callback: forwards a card's checked change to the binding with the expression's id. */
public final class OnCheckedChangeListener implements com.google.android.material.card.MaterialCardView.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(com.google.android.material.card.MaterialCardView callbackArg_0, boolean callbackArg_1) {
        // Passes the card and its new checked state straight through; the constructor's id tells
        // the handler which expression fired.
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, com.google.android.material.card.MaterialCardView callbackArg_0, boolean callbackArg_1);
    }
}
