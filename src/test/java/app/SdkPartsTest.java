/*
 * Robolectric tests that drive small SDK wrappers with hand-built fakes. Binder subclasses stand
 * in for remote services, and anonymous subclasses record callbacks into lists or a StringBuilder.
 * Each test then compares what was recorded with what the wrapper should produce. The settings
 * test changes one shared n_2 between calls to see each switch take effect.
 */
package app;

import static org.junit.Assert.*;

import advertising.AdvertisingIdProxy;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import app.customtabs.CustomTabsConnection;
import app.customtabs.ServiceCallback;
import app.player.bridge.BundleExtractorAdapter;
import app.player.bridge.ExtractorFactoryAdapter;
import app.player.bridge.ReleasableAdapter;
import app.worker.constraint.ConstraintTrackingTask;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.applovin.impl.sdk.e.u;
import com.applovin.impl.sdk.e.y_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    /**
     * Written as the interface token of every call that signInCall builds, so the stub's
     * descriptor check passes.
     */
    private static final String SIGN_IN = "com.google.android.gms.signin.internal.ISignInCallbacks";

    @Test
    public void advertisingIdIsReadOverTheBinder() throws Exception {
        // A one-element array, so the anonymous Binder sees the flag flip after construction.
        boolean[] fail = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws when the proxy did not write this descriptor as the token, so a wrong
                // token also fails the test.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (fail[0]) {
                    reply.writeException(new SecurityException("denied"));
                    return true;
                }
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-42");
                } else if (code == 6 || code == 2 && data.readInt() == 1) {
                    reply.writeInt(1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertEquals("ad-42", proxy.getId());
        assertTrue(proxy.isLimitAdTracking());
        assertTrue(proxy.isLimitAdTrackingChecked());
        // From here every call gets a written exception, which getId is expected to rethrow as
        // SecurityException.
        fail[0] = true;
        assertThrows(SecurityException.class, proxy::getId);
    }

    @Test
    public void customTabsServiceReachesOnConnected() {
        List<ServiceCallback> got = new ArrayList<>();
        CustomTabsConnection connection = new CustomTabsConnection() {
            @Override
            public void onConnected(ServiceCallback callback) {
                got.add(callback);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        ComponentName name = new ComponentName("org.browser", "org.browser.TabsService");
        // Without a context the connection must throw and never call onConnected.
        assertThrows(IllegalStateException.class, () -> connection.onServiceConnected(name, new Binder()));
        assertTrue(got.isEmpty());
        connection.context = RuntimeEnvironment.getApplication();
        // A local stub, whose own binder should come back as the same object without wrapping.
        a.b_2 local = new a.b_2.a_2() {};
        Binder remote = new Binder();
        // Three connections in order (local binder, plain Binder, null), so got holds one callback
        // per call in that order.
        connection.onServiceConnected(name, local.asBinder());
        connection.onServiceConnected(name, remote);
        connection.onServiceConnected(name, null);
        assertSame(local, got.get(0).service);
        // A foreign Binder is expected to be wrapped in a.b_2.a_2.a_3, which keeps the raw binder
        // reachable through asBinder.
        assertTrue(got.get(1).service instanceof a.b_2.a_2.a_3);
        assertSame(remote, got.get(1).service.asBinder());
        // Null still yields a callback, carrying no service but the component name.
        assertNull(got.get(2).service);
        assertSame(name, got.get(2).componentName);
    }

    /**
     * Writes the token and one int, then rewinds to position 0 so the stub reads from the start
     * rather than past the written data.
     */
    private static Parcel signInCall(int present) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SIGN_IN);
        data.writeInt(present);
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void signInResultReachesTheCallback() throws Exception {
        List<r4.k_2> results = new ArrayList<>();
        r4.f_2 stub = new r4.f_2() {
            @Override
            public void z(r4.k_2 result) {
                results.add(result);
            }
        };
        Parcel reply = Parcel.obtain();
        // Code 8 with int 1 is expected to deliver a non-null result to z; readException checks
        // that the reply carries no exception.
        assertTrue(stub.transact(8, signInCall(1), reply, 0));
        reply.readException();
        assertTrue(stub.transact(8, signInCall(0), reply, 0));
        // Code 4 is accepted (true) but should not reach z, so results stays at two.
        assertTrue(stub.transact(4, signInCall(0), reply, 0));
        assertEquals(2, results.size());
        assertNotNull(results.get(0));
        assertNull(results.get(1));
        // An unknown code returns false and adds nothing.
        assertFalse(stub.transact(99, signInCall(0), reply, 0));
        assertEquals(2, results.size());
    }

    @Test
    public void constraintTaskRetriesWhenStoppedElseFollowsInnerFuture() throws Exception {
        ConstraintTrackingWorker running = new ConstraintTrackingWorker();
        a6.a_2<ListenableWorker.a_2> inner = new a6.a_2<>();
        // Worker not stopped: j should stay pending until inner completes, then hold that very
        // same result object.
        new ConstraintTrackingTask(running, inner).run();
        assertFalse(running.j.isDone());
        ListenableWorker.a_2 success = new ListenableWorker.a_2() {};
        inner.i(success);
        assertSame(success, running.j.get());

        ConstraintTrackingWorker stopped = new ConstraintTrackingWorker();
        // Set before run, so j is expected to complete with an a_2.b_2 instance even though this
        // inner future never completes.
        stopped.i_3 = true;
        new ConstraintTrackingTask(stopped, new a6.a_2<>()).run();
        assertTrue(stopped.j.get() instanceof ListenableWorker.a_2.b_2);
    }

    /**
     * Drops the first 24 characters of the class name that fromBundle returns for an empty Bundle,
     * so table entries list only the name's tail.
     */
    private static String parsed(com.applovin.exoplayer2.g_2.a_2 creator) {
        return creator.fromBundle(new Bundle()).getClass().getName().substring(24);
    }

    /**
     * Joins the tails (first 26 characters dropped) of every extractor the factory gives for an
     * empty Uri; an empty string means none.
     */
    private static String extractors(com.applovin.exoplayer2.e.l_2 factory) {
        StringBuilder names = new StringBuilder();
        for (Object extractor : factory.a(Uri.EMPTY, null)) {
            names.append(extractor.getClass().getName().substring(26));
        }
        return names.toString();
    }

    @Test
    public void eachAdapterTypeDispatchesToItsOwnFactory() {
        // Each row splits on its space into the number passed to the adapter constructor and the
        // expected class-name tail.
        String[] bundle = {"0 ab$c_2", "1 an$a_2", "2 ba", "9 j.c_2$c_3", "3 m.o_2"};
        String[] factory = {"0 ac", "1 ak", "2 aq", "3 ba$c_2", "10 h.a.a_2", "11 h.ad", "12 i.a_2", "13 j.i",
                "14 p_2", "4 v_2"};
        String[] releasable = {"0 ab$e_2", "1 aj", "2 an$e_2", "3 b.d_2", "4 ba$a_2", "10 j.c_2$e_2", "5 o_2"};
        for (String row : bundle) {
            String[] p = row.split(" ");
            assertEquals(p[1], parsed(new BundleExtractorAdapter(Integer.parseInt(p[0]))));
        }
        for (String row : factory) {
            String[] p = row.split(" ");
            assertEquals(p[1], parsed(new ExtractorFactoryAdapter(Integer.parseInt(p[0]))));
        }
        for (String row : releasable) {
            String[] p = row.split(" ");
            assertEquals(p[1], parsed(new ReleasableAdapter(Integer.parseInt(p[0]))));
        }
        assertEquals("b.b_2", extractors(new BundleExtractorAdapter(4)));
        assertEquals("i.c_2", extractors(new BundleExtractorAdapter(6)));
        assertEquals("", extractors(new BundleExtractorAdapter(0)));
        assertEquals("a.a_2", extractors(new ExtractorFactoryAdapter(5)));
        assertEquals("e.d_2", extractors(new ExtractorFactoryAdapter(6)));
        assertEquals("g.e_2", extractors(new ExtractorFactoryAdapter(7)));
        assertEquals("i.a_2", extractors(new ExtractorFactoryAdapter(8)));
        assertEquals("i.w_2", extractors(new ExtractorFactoryAdapter(0)));
        assertEquals("c.b_2", extractors(new ReleasableAdapter(7)));
        assertEquals("h.c_2", extractors(new ReleasableAdapter(8)));
        assertEquals("i.e_2", extractors(new ReleasableAdapter(0)));
        // Only variant 5 is expected to answer true for the same arguments.
        assertTrue(new BundleExtractorAdapter(5).evaluate(3, 'C', 'O', 'M', 'M'));
        assertFalse(new BundleExtractorAdapter(0).evaluate(3, 'C', 'O', 'M', 'M'));

        StringBuilder events = new StringBuilder();
        com.applovin.exoplayer2.d.g_2.a_2 dispatcher = new com.applovin.exoplayer2.d.g_2.a_2() {
            public void a() { events.append('a'); }
            public void b() { events.append('b'); }
            public void c() { events.append('c'); }
        };
        new BundleExtractorAdapter(0).accept(dispatcher);
        new ExtractorFactoryAdapter(0).accept(dispatcher);
        new ReleasableAdapter(0).accept(dispatcher);
        // Each variant 0 calls exactly one dispatcher method, b for the bundle adapter, a for the
        // factory and c for the releasable, giving "bac" in call order.
        assertEquals("bac", events.toString());
    }

    @Test
    public void requestParametersFollowTheSettingsAndThePostGoesToTheSdk() throws Exception {
        n_2 sdk = new n_2();
        sdk.userId = "user-7";
        // Starting switches: dz and dB on, dD off, with cuid and compass_random_token expected
        // present and applovin_random_token absent.
        sdk.settings.put(com.applovin.impl.sdk.c.b_2.dz, true);
        sdk.settings.put(com.applovin.impl.sdk.c.b_2.dB, true);
        sdk.settings.put(com.applovin.impl.sdk.c.b_2.dD, false);
        y_2 task = new y_2("TaskReport", sdk) {
            public void a(JSONObject parameters) {
                // The hook sees the keys put before it.
                JsonUtils.putString(parameters, "seen_cuid", parameters.optString("cuid"));
            }

            public String a() {
                return "2.0/report";
            }

            public int h() {
                return 7000;
            }
        };
        JSONObject parameters = task.i();
        assertEquals("user-7", parameters.getString("cuid"));
        assertEquals(sdk.o(), parameters.getString("compass_random_token"));
        assertFalse(parameters.has("applovin_random_token"));
        // optString gives an empty string when cuid is missing, so this equality fails if the hook
        // runs before cuid is put.
        assertEquals("user-7", parameters.getString("seen_cuid"));
        sdk.userId = "";
        // An empty userId drops cuid even with dz on.
        assertFalse(task.i().has("cuid"));
        sdk.userId = "user-7";
        sdk.settings.put(com.applovin.impl.sdk.c.b_2.dz, false);
        sdk.settings.put(com.applovin.impl.sdk.c.b_2.dD, true);
        // With dz off, cuid stays out despite a userId, and dD on adds applovin_random_token from
        // sdk.p().
        parameters = task.i();
        assertFalse(parameters.has("cuid"));
        assertEquals(sdk.p(), parameters.getString("applovin_random_token"));

        List<String> outcomes = new ArrayList<>();
        JSONObject body = new JSONObject().put("k", 1);
        task.a(body, new com.applovin.impl.sdk.network.b_2.c_2<JSONObject>() {
            public void a(int code, String message, JSONObject reply) {
                outcomes.add(code + " " + message);
            }

            public void a(JSONObject reply, int code) {
                outcomes.add(reply + " " + code);
            }
        });
        @SuppressWarnings("unchecked")
        u<JSONObject> sent = (u<JSONObject>) sdk.V().queued.get(0);
        assertEquals("POST", sent.request.method);
        assertSame(body, sent.request.body);
        // Both URLs end with the path from a(), and the timeout comes from h().
        assertTrue(sent.request.url.endsWith("/2.0/report"));
        assertTrue(sent.request.backupUrl.endsWith("/2.0/report"));
        assertEquals(7000, sent.request.timeoutMillis);
        // A success and then a failure on the queued task must reach the callback's two a methods
        // in that order; the success line prints the reply's JSON text.
        sent.a(new JSONObject().put("ok", true), 200);
        sent.a(500, "server error", null);
        assertEquals(List.of("{\"ok\":true} 200", "500 server error"), outcomes);
    }

}
