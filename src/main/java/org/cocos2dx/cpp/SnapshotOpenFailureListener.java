/*
 * Reports a failed snapshot open to the activity, using the open-file message when the opener
 * worked from metadata and the create-file message when it worked from a name.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SnapshotOpenFailureListener implements OnFailureListener {
    final SnapshotOpener opener;

    SnapshotOpenFailureListener(SnapshotOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        AppActivity activity = opener.activity;

        activity.handleException(exception, opener.byMetadata ?
                activity.getString(R.string.error_open_file) : activity.getString(R.string.error_create_file));

        Log.d("ButtonClicker2000", "Opening snapshot using onFailure: 3");
    }
}
