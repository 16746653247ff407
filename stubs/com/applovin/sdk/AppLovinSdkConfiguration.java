// Stand-in for AppLovin's SDK configuration (ad service that can't be had here): the blank configuration
// handed to the initialization listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
