/*
 * Implements all five Transition.TransitionListener callbacks with empty bodies. Because the class
 * is abstract, it is used only through a subclass, which overrides just the events it needs, such
 * as onTransitionEnd, and keeps the empty bodies for the rest.
 */
package com.renrira.ssms.helper;

import android.transition.Transition;

import androidx.annotation.NonNull;

/**
 * A transition listener that does nothing; subclasses override the events they need.
 */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }
}
