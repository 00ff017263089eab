/*
 * Stand-in for Play services' OnSuccessListener (sign-in and games services are not rebuilt here).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
