/*
 * Checks AppActivity.fnOpenSnapshot end to end. An open by name creates the saved game and hands
 * it back. A failed open ends the task unsuccessfully and shows a toast starting with the matching
 * error string. Each test drains the looper so the chained wait and open tasks complete before
 * their results are read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnapshotOpenerTest {
    @Test
    public void savedGameOpenedByNameIsCreatedAndHandedBack() {
        AppActivity activity = Host.start();
        Task<SnapshotsClient.DataOrConflict<Snapshot>> opened = activity.fnOpenSnapshot(false, null, "progress");
        Host.idle();

        // The created saved game carries the requested name, and no error toast was shown.
        assertEquals("progress", opened.getResult().getData().getMetadata().getUniqueName());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openingMissingMetadataShowsTheOpenError() {
        AppActivity activity = Host.start();
        // Opening by metadata for a name that was never saved fails, and the toast starts with
        // error_open_file.
        Task<SnapshotsClient.DataOrConflict<Snapshot>> opened =
                activity.fnOpenSnapshot(true, new SnapshotMetadata("never-saved"), null);
        Host.idle();

        assertFalse(opened.isSuccessful());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_open_file)));
    }

    @Test
    public void openingByNameWithoutNetworkShowsTheCreateError() {
        // An open by name without a network fails too, but its toast starts with error_create_file
        // instead.
        Host.network(false);
        AppActivity activity = Host.start();
        Task<SnapshotsClient.DataOrConflict<Snapshot>> opened = activity.fnOpenSnapshot(false, null, "progress");
        Host.idle();

        assertFalse(opened.isSuccessful());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_create_file)));
    }
}
