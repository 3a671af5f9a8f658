/*
 * Stand-in for Play Games saved games (not served here; a sign-in service, so no player signs in and
 * no server is asked). The player's saved games are kept in memory: one opens by name, and is made
 * when asked to if it is missing, or from its metadata only if it exists; with no network every
 * open fails. Answers come on the main looper.
 */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public class SnapshotsClient {
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    private static final Map<String, Snapshot> s_SavedGames = new HashMap<>();
    private final Context context;

    SnapshotsClient(Context context) {
        this.context = context;
    }

    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound) {
        return open(name, createIfNotFound, "Saved game not found: " + name);
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata) {
        return open(metadata.getUniqueName(), false, "No saved game has this metadata: " + metadata.getUniqueName());
    }

    private Task<DataOrConflict<Snapshot>> open(final String name, final boolean create, final String notFound) {
        final TaskCompletionSource<DataOrConflict<Snapshot>> opened = new TaskCompletionSource<>();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.online(context)) {
                    opened.setException(new IOException("Network error: the device has no network"));
                    return;
                }
                if (create && !s_SavedGames.containsKey(name)) {
                    s_SavedGames.put(name, new Snapshot(new SnapshotMetadata(name)));
                }
                Snapshot snapshot = s_SavedGames.get(name);
                if (snapshot == null) {
                    opened.setException(new IOException(notFound));
                } else {
                    opened.setResult(new DataOrConflict<>(snapshot));
                }
            }
        });
        return opened.getTask();
    }
}
