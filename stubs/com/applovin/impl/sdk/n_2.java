// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): the SDK core: its settings,
// the app's custom user id, its two random tokens and its task manager.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.e.TaskManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class n_2 {
    /** Setting values the SDK was given; a setting not here has its default. */
    public final Map<com.applovin.impl.sdk.c.b_2<?>, Object> settings = new HashMap<>();
    public String userId;
    private final String compassToken = UUID.randomUUID().toString();
    private final String randomToken = UUID.randomUUID().toString();
    private final TaskManager taskManager = new TaskManager();

    @SuppressWarnings("unchecked")
    public <T> T a(com.applovin.impl.sdk.c.b_2<T> setting) {
        return settings.containsKey(setting) ? (T) settings.get(setting) : setting.defaultValue;
    }

    public String n() {
        return userId;
    }

    public String o() {
        return compassToken;
    }

    public String p() {
        return randomToken;
    }

    public TaskManager V() {
        return taskManager;
    }
}
