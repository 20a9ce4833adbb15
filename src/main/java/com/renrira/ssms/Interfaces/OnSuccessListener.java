package com.renrira.ssms.Interfaces;

/** Called with the result of a task that succeeded. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
