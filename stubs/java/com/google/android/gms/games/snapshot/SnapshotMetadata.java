/*
 * Stand-in for Play Games saved games (not served here; a sign-in service, so no player signs in and
 * no server is asked). See SnapshotsClient.
 */
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {
    private final String uniqueName;

    public SnapshotMetadata(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getUniqueName() {
        return uniqueName;
    }
}
