// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): builds endpoint urls (on hosts
// that resolve nowhere: no network here) and the shared query parameters (none), and takes note of a
// response code (nothing to do).
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.n_2;

import java.util.HashMap;
import java.util.Map;

public class i {
    public static String a(String path, n_2 sdk) {
        // An .invalid host never resolves, so any request built on these urls cannot reach a
        // server.
        return "https://sdk.invalid/" + path;
    }

    public static String b(String path, n_2 sdk) {
        return "https://backup.sdk.invalid/" + path;
    }

    public static Map<String, String> e(n_2 sdk) {
        return new HashMap<>();
    }

    public static void a(int responseCode, n_2 sdk) {
    }
}
