/*
 * Stand-in for Google Play services Tasks (not served here): a task completes once, on the main
 * looper, and its listeners and continuations run there after it.
 */
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
