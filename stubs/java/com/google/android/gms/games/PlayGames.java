/*
 * Stand-in for Play Games saved games (not served here; a sign-in service, so no player signs in and
 * no server is asked). See SnapshotsClient.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient(activity.getApplicationContext());
    }
}
