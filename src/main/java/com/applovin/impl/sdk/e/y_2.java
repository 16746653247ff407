/*
 * Abstract base for tasks that build a JSON body and send it as a POST request. i() collects
 * optional token fields, each gated by a setting read through b.a(...), then lets the subclass add
 * its own fields through a(JSONObject). a(JSONObject, handler) submits a request built from the
 * subclass's a() and h(), and forwards both callback forms unchanged to the caller's handler.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class y_2 extends a_2
{
    public y_2(String name, com.applovin.impl.sdk.n_2 sdk)
    {
        super(name, sdk);
    }

    public abstract void a(JSONObject jsonobject);

    public JSONObject i()
    {
        JSONObject parameters = new JSONObject();
        String cuid = b.n();
        // cuid is added only when the dz setting is true and the string passes isValidString; each
        // of the two random tokens depends on its setting alone.
        if ((b.a(com.applovin.impl.sdk.c.b_2.dz).booleanValue()) && (StringUtils.isValidString(cuid)))
        {
            JsonUtils.putString(parameters, "cuid", cuid);
        }

        if (b.a(com.applovin.impl.sdk.c.b_2.dB).booleanValue())
        {
            JsonUtils.putString(parameters, "compass_random_token", b.o());
        }

        if (b.a(com.applovin.impl.sdk.c.b_2.dD).booleanValue())
        {
            JsonUtils.putString(parameters, "applovin_random_token", b.p());
        }

        // Subclass fields are added after the token fields, onto the same object that is returned.
        a(parameters);
        return parameters;
    }

    public abstract String a();

    public abstract int h();

    public void a(int responseCode)
    {
        com.applovin.impl.sdk.utils.i.a(responseCode, b);
    }

    public void a(JSONObject jsonData, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> completionHandler)
    {

        // a() feeds two separate builder calls, the method is POST, the body is jsonData, an empty
        // JSONObject goes to the builder, and h() is the last value set before the request is
        // built.
        u<JSONObject> requestImpl = new u<JSONObject>(com.applovin.impl.sdk.network.c_2.a(b).a(com.applovin.impl.sdk.utils.i.a(a(), b)).c(com.applovin.impl.sdk.utils.i.b(a(), b)).a(com.applovin.impl.sdk.utils.i.e(b)).b("POST").a(jsonData).d(b.a(com.applovin.impl.sdk.c.b_2.eL).booleanValue()).a((Object) new JSONObject()).a(h()).a(), b) {
            @Override
            public void a(int code, String message, JSONObject body) {
                completionHandler.a(code, message, body);
            }

            @Override
            public void a(JSONObject body, int code) {
                completionHandler.a(body, code);
            }
        };
        // The bc and bd settings are handed to the request before it is queued through b.V().
        requestImpl.a(com.applovin.impl.sdk.c.b_2.bc);
        requestImpl.b(com.applovin.impl.sdk.c.b_2.bd);
        b.V().a(requestImpl);
    }
}
