/*
 * Has no layout; it finishes during onCreate and removes its task from recents.
 */
package com.tortator.hindi.udictionary.SplashExit;

import android.app.Activity;
import android.os.Bundle;

/** Opened by the start screen's back: closes the app by finishing itself and its task. */
public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
