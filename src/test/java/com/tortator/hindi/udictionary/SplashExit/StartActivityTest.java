/*
 * Robolectric tests that build a fresh StartActivity through setup and check what the app's start
 * leaves behind: the SDK globals set at application start, the ad views placed in their
 * containers, the storage permission request, the intent each button starts, and back leading to
 * ExitActivity. getNextStartedActivity takes started intents off a queue one at a time, so each
 * read must follow the click that caused it.
 */
package com.tortator.hindi.udictionary.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.onesignal.b1_2;
import com.tortator.hindi.udictionary.Activity.MainActivity;
import com.tortator.hindi.udictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void appStartsAndStartScreenShowsAdsAndAsksPermissions() {
        // Both values are set by application start under Robolectric, before any activity exists.
        assertEquals("YOUR_ONESIGNAL_APP_ID", b1_2.appId);
        assertTrue(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).initialized);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling the main looper runs whatever setup posted to the main thread, so views added
        // that way are in place before the containers are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        ViewGroup nativeAd = activity.findViewById(R.id.native_ad_layout);
        assertTrue(nativeAd.getChildAt(0) instanceof MaxNativeAdView);
        // containsAll, so the activity may ask for further permissions in the same request without
        // failing this check.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)));
    }

    @Test
    public void buttonsOpenTheirScreensAndIntents() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.iv_start).performClick();
        // getNextStartedActivity removes the intent it returns, so the share click below reads its
        // own intent and not this one.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and the actual send intent is the chooser's
        // EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only checks that there is a URI, not which page it points to.
        assertNotNull(privacy.getData());

        activity.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app to open the market link, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // no activity resolves, and the market link is one of these.
        activity.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitWhichClosesTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Back starts the exit screen instead of finishing, so StartActivity is still alive at
        // this point.
        assertFalse(activity.isFinishing());

        // The exit activity is built from the very intent that back started, and it has already
        // finished by the end of setup.
        ExitActivity closing = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        assertTrue(closing.isFinishing());
    }
}
