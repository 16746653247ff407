// Stand-in for the AppLovin MAX SDK entry class (ad service that can't be had here): one instance per
// application, initialized at once with a blank configuration; no network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public String mediationProvider;
    public boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        if (listener != null) {
            // The listener runs before initializeSdk returns, whereas AppLovin calls it later,
            // once its initialization has finished.
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }
}
