/*
 * Stand-in for Play Games saved games (not served here; a sign-in service, so no player signs in and
 * no server is asked). See SnapshotsClient.
 */
package com.google.android.gms.games.snapshot;

public class Snapshot {
    private final SnapshotMetadata metadata;

    public Snapshot(SnapshotMetadata metadata) {
        this.metadata = metadata;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
