// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): a task that sends one request
// and reports failure as (code, message, body) or success as (body, code); a and b name the settings
// for its retry count and retry delay.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.c_2;

public abstract class u<T> extends a_2 {
    public final c_2 request;
    public b_2<Integer> retryCountSetting;
    public b_2<Integer> retryDelaySetting;

    public u(c_2 request, n_2 sdk) {
        super("TaskRepeatRequest", sdk);
        this.request = request;
    }

    public abstract void a(int code, String message, T body);

    public abstract void a(T body, int code);

    public void a(b_2<Integer> setting) {
        retryCountSetting = setting;
    }

    public void b(b_2<Integer> setting) {
        retryDelaySetting = setting;
    }
}
