/*
 * Continuation that ignores the previous task's result and opens a saved-game snapshot through
 * SnapshotCoordinator, either from metadata or by name with true passed as the third argument. It
 * returns the open task with a SnapshotOpenFailureListener attached. That listener reads activity
 * and byMetadata back from this opener to choose its error message, so these fields must stay set
 * for the opener's lifetime.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class SnapshotOpener implements Continuation<Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final AppActivity activity;
    final boolean byMetadata;
    final SnapshotMetadata metadata;
    final String snapshotName;

    SnapshotOpener(AppActivity activity, boolean byMetadata, SnapshotMetadata metadata, String snapshotName) {
        this.activity = activity;
        this.byMetadata = byMetadata;
        this.metadata = metadata;
        this.snapshotName = snapshotName;
    }

    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(@NonNull Task<Result> task) throws Exception {
        // byMetadata picks the overload: with it true, metadata is used and snapshotName is
        // ignored, otherwise the reverse. activity.mSnapshotsClient must already be set.
        final Task<SnapshotsClient.DataOrConflict<Snapshot>> snapshotsTask =
                byMetadata ? SnapshotCoordinator.getInstance().open(activity.mSnapshotsClient, metadata) :
                        SnapshotCoordinator.getInstance().open(activity.mSnapshotsClient, snapshotName, true);

        Log.d("ButtonClicker2000", "Opening snapshot using onFailure: 2 ");

        String msg = " Crash Point 1 = " + byMetadata + " %% " + snapshotName;
        FirebaseCrashlytics.getInstance().c(msg);

        // addOnFailureListener returns the same task, so callers chain on the open result and the
        // listener reports any failure.
        return snapshotsTask.addOnFailureListener(new SnapshotOpenFailureListener(this));
    }
}
