/*
 * Stand-in for Play services' OnCompleteListener (sign-in and games services are not rebuilt here).
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
