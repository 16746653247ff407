// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): an SDK task, run by the task
// manager, with the SDK core b.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n_2;

public abstract class a_2 {
    protected final n_2 b;

    public a_2(String name, n_2 sdk) {
        this.b = sdk;
    }
}
