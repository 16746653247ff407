/*
 * Launches StartActivity under Robolectric and prints the activity's class and then its view tree,
 * one line per view, indented two spaces per level of depth, with the view's resource id name and,
 * for a TextView, its text. It asserts nothing; the printed output is its whole purpose.
 */
package com.tortator.hindi.udictionary;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.hindi.udictionary.SplashExit.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The app's start as its host starts it: the launcher activity under Robolectric. Run by the README's start
 * command; it prints what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs posted main-thread work so that views added after setup show up in the tree.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views without an id are skipped here, because getResourceEntryName throws for an id that
        // names no resource.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion follows the depth of the tree, and each level adds two spaces to the
                // indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
