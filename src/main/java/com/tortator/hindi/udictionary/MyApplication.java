/*
 * At process start, sets two static fields on b1_2, passes it this context and an id string, then
 * sets the AppLovin mediation provider to "max" and starts SDK initialization with a listener that
 * does nothing on completion.
 */
package com.tortator.hindi.udictionary;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.onesignal.b1_2;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        b1_2.g = 7;
        b1_2.f = 1;
        b1_2.x(this);
        b1_2.M("YOUR_ONESIGNAL_APP_ID");

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration sdkConfiguration) {
            }
        });
    }

}
