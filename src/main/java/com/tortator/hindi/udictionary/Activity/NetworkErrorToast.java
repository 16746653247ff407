/*
 * Runnable that shows a short network-error toast on the activity held by the given translation
 * task; Toast needs a Looper thread, so run it on the main thread.
 */
package com.tortator.hindi.udictionary.Activity;

import android.widget.Toast;

public final class NetworkErrorToast implements Runnable {
    public final Trasltor_MainActivity.TranslateTask parent;

    public NetworkErrorToast(Trasltor_MainActivity.TranslateTask task) {
        this.parent = task;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parent.activity, "There seems to be a network issue!", Toast.LENGTH_SHORT).show();
    }
}
