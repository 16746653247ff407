// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): a setting with its default.
// dz, dB, dD: send the custom user id, the compass token, the random token; eL: the request flag;
// bc, bd: the retry count and retry delay (ms) of a request task.
package com.applovin.impl.sdk.c;

public class b_2<T> {
    public static final b_2<Boolean> dz = new b_2<>(true);
    public static final b_2<Boolean> dB = new b_2<>(false);
    public static final b_2<Boolean> dD = new b_2<>(false);
    public static final b_2<Boolean> eL = new b_2<>(false);
    public static final b_2<Integer> bc = new b_2<>(0);
    public static final b_2<Integer> bd = new b_2<>(0);

    public final T defaultValue;

    private b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
