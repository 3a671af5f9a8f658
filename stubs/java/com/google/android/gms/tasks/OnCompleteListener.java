/*
 * Stand-in for Google Play services Tasks (not served here): a task completes once, on the main
 * looper, and its listeners and continuations run there after it.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
