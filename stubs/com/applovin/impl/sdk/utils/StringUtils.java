// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): string checks.
package com.applovin.impl.sdk.utils;

public class StringUtils {
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty();
    }
}
