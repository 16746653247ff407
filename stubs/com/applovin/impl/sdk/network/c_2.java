// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): a request and its builder a_2.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

import java.util.Map;

public class c_2 {
    public String url;
    public String backupUrl;
    public Map<String, String> parameters;
    public String method;
    public JSONObject body;
    /** The flag the caller takes from its settings. */
    public boolean d;
    /** What the response is read into. */
    public Object emptyResponse;
    public int timeoutMillis;

    public static a_2 a(n_2 sdk) {
        return new a_2();
    }

    public static class a_2 {
        private final c_2 request = new c_2();

        public a_2 a(String url) {
            request.url = url;
            return this;
        }

        public a_2 c(String backupUrl) {
            request.backupUrl = backupUrl;
            return this;
        }

        public a_2 a(Map<String, String> parameters) {
            request.parameters = parameters;
            return this;
        }

        public a_2 b(String method) {
            request.method = method;
            return this;
        }

        public a_2 a(JSONObject body) {
            request.body = body;
            return this;
        }

        public a_2 d(boolean flag) {
            request.d = flag;
            return this;
        }

        public a_2 a(Object emptyResponse) {
            request.emptyResponse = emptyResponse;
            return this;
        }

        public a_2 a(int timeoutMillis) {
            request.timeoutMillis = timeoutMillis;
            return this;
        }

        public c_2 a() {
            return request;
        }
    }
}
