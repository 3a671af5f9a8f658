/*
 * Stand-in for Google Play services Tasks (not served here): a task completes once, on the main
 * looper, and its listeners and continuations run there after it.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * Listeners wait in a list until complete posts them to the main looper; ones added after that are
 * posted at once.
 */
public class Task<TResult> {
    private final List<Runnable> whenComplete = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    /**
     * Unlike the library, a second completion overwrites the first instead of throwing
     * IllegalStateException.
     */
    void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable listener : whenComplete) {
            StandIn.post(listener);
        }
        whenComplete.clear();
    }

    private void whenComplete(Runnable listener) {
        if (complete) {
            StandIn.post(listener);
        } else {
            whenComplete.add(listener);
        }
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null for an unfinished or failed task, where the library throws.
     */
    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.onFailure(exception);
                }
            }
        });
        return this;
    }

    /** Runs the continuation once this task completes; the task returned ends as the continuation's task ends. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                final Task<TContinuationResult> continued;
                try {
                    continued = continuation.then(Task.this);
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                continued.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                    @Override
                    public void onComplete(Task<TContinuationResult> task) {
                        next.getTask().complete(task.result, task.exception);
                    }
                });
            }
        });
        return next.getTask();
    }
}
