/*
 * Receives a task's outcome: its result, or the error that stopped it.
 */
package com.renrira.ssms.app.callback;

public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(Throwable error);
}
