// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): the completion handler c_2 of a
// request: failure as (code, message, body), success as (body, code).
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(int code, String message, T body);

        void a(T body, int code);
    }
}
