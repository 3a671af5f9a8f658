/*
 * Keeps a shared map from saved-game file name to the task of its latest open, so that a new open
 * of a name can wait for the previous one to end. A caller first chains on
 * waitForPendingOpen(filename) and then calls one of the open overloads. Each overload starts the
 * client's open and records that task under the name. When the task completes, it removes its own
 * entry, unless a later open of the same name has already replaced it.
 */
package org.cocos2dx.cpp;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens saved games for the whole app and keeps two opens of one file from overlapping: a caller
 * chains its open on waitForPendingOpen, which completes once the file's earlier open has ended.
 */
public class SnapshotCoordinator {
    /**
     * Single shared instance, so every caller consults and updates the same map.
     */
    private static final SnapshotCoordinator s_Instance = new SnapshotCoordinator();

    /**
     * File name to the task of its latest open. An entry lives only until that task completes, so
     * an absent name means nothing is pending.
     */
    private final Map<String, Task<SnapshotsClient.DataOrConflict<Snapshot>>> m_Opening = new HashMap<>();

    public static SnapshotCoordinator getInstance() {
        return s_Instance;
    }

    /**
     * Returns a task that succeeds with null. It succeeds at once when no open of filename is
     * tracked, or otherwise when the tracked open completes. The task is never failed here, so a
     * continueWithTask chained on it always runs its continuation.
     */
    public Task<Result> waitForPendingOpen(String filename) {
        final TaskCompletionSource<Result> ended = new TaskCompletionSource<>();
        Task<SnapshotsClient.DataOrConflict<Snapshot>> opening = m_Opening.get(filename);
        if (opening == null) {
            ended.setResult(null);
        } else {
            opening.addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                @Override
                public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                    // Whether the earlier open succeeded or failed doesn't matter; only its end
                    // does.
                    ended.setResult(null);
                }
            });
        }
        return ended.getTask();
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, SnapshotMetadata metadata) {
        return track(metadata.getUniqueName(), client.open(metadata));
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, String filename, boolean createIfNotFound) {
        return track(filename, client.open(filename, createIfNotFound));
    }

    /**
     * Records opening as the file's current open before returning it, so any waitForPendingOpen
     * called after this waits on it. addOnCompleteListener returns the same task, so callers
     * receive the client's own task.
     */
    private Task<SnapshotsClient.DataOrConflict<Snapshot>> track(final String filename,
            final Task<SnapshotsClient.DataOrConflict<Snapshot>> opening) {
        m_Opening.put(filename, opening);
        return opening.addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                // Removes the entry only if it still belongs to this open. For example, if open A
                // of a name is replaced by open B, A's completion leaves B tracked.
                if (m_Opening.get(filename) == opening) {
                    m_Opening.remove(filename);
                }
            }
        });
    }
}
