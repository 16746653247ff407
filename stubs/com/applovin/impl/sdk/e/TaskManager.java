// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): the task manager the SDK core
// hands out; it keeps the tasks handed to it in order and runs none (no network here).
package com.applovin.impl.sdk.e;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {
    public final List<a_2> queued = new ArrayList<>();

    public void a(a_2 task) {
        // The task is only queued and never run, unlike the SDK's manager, which executes it.
        queued.add(task);
    }
}
