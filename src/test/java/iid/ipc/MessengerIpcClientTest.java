/*
 * Drives the messenger IPC client against a main-looper Handler that is bound in place of the peer
 * component. Data requests get their bundle back, one-way requests need an ack, and a bind timeout
 * fails pending work with code 1 while the next request binds anew. Token requests for one sender
 * and scope pair share one Task and reuse the stored token. RegistrationIdExtractor turns reply
 * bundles into tokens or IOException messages. calls counts the messages the peer handled, which
 * shows whether a request reached it.
 */
package iid.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests over a local messenger service standing in for the Play services peer. */
@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test, so calls starts at 0 in every test.
   */
  private int calls;

  @Before
  public void peer() {
    // One-way requests are acked as their data asks; others get their data back with a token.
    Handler peer = new Handler(Looper.getMainLooper(), msg -> {
      calls++;
      Bundle in = msg.getData().getBundle("data");
      Bundle reply = new Bundle();
      // what == 2 is what this peer treats as a one-way request; every other value is echoed as
      // data.
      if (msg.what == 2) {
        reply.putBoolean("ack", in.getBoolean("ack"));
      } else {
        Bundle out = new Bundle(in);
        // The token carries the call count, so the first request the peer answers gets tok1.
        out.putString("registration_id", "tok" + calls);
        reply.putBundle("data", out);
      }
      Message answer = Message.obtain();
      // arg1 is sent back unchanged, so the reply carries whatever the client put there to
      // identify its request.
      answer.arg1 = msg.arg1;
      answer.setData(reply);
      try {
        msg.replyTo.send(answer);
      } catch (RemoteException e) {
        throw new AssertionError(e);
      }
      return true;
    });
    shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as Android does
    // Registers the peer's messenger binder as the service that is bound for this component name.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(MessengerConnection.PEER_PACKAGE, "Peer"), new Messenger(peer).getBinder());
  }

  /**
   * Polls up to 1000 times with 5 ms sleeps, about five seconds in all. It idles the main looper
   * on each round, because the replies arrive there while the client's own work runs on its
   * executor thread.
   */
  private static void awaitDone(Task<?>... tasks) throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean done = true;
      for (Task<?> task : tasks) {
        done &= task.isComplete();
      }
      if (done) {
        return;
      }
      Thread.sleep(5);
    }
    fail("tasks not done");
  }

  private static Bundle bundle(String key, boolean value) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(key, value);
    // Every request bundle carries echo "hi", so a data reply can be checked as having come back
    // from the peer.
    bundle.putString("echo", "hi");
    return bundle;
  }

  @Test
  public void repliesReachTheirRequestsAndOneWayNeedsAck() throws Exception {
    MessengerIpcClient client = new MessengerIpcClient(app, Executors.newSingleThreadScheduledExecutor());
    Task<Bundle> data = client.request(new DataIpcRequest(client.nextId(), bundle("x", true)));
    Task<Void> acked = client.request(new OneWayIpcRequest(client.nextId(), bundle("ack", true)));
    Task<Void> refused = client.request(new OneWayIpcRequest(client.nextId(), bundle("ack", false)));
    awaitDone(data, acked, refused);
    assertEquals("hi", data.getResult(Exception.class).getString("echo"));
    assertNull(acked.getException());
    // A one-way request whose ack comes back false fails with code 4.
    assertEquals(4, ((IpcException) refused.getException()).code);
    assertEquals(3, client.connection.state); // nothing left: unbinding
  }

  @Test
  public void bindTimeoutFailsWithCode1AndNextRequestBindsAnew() throws Exception {
    MessengerIpcClient client = new MessengerIpcClient(app, Executors.newSingleThreadScheduledExecutor());
    Task<Bundle> first = client.request(new DataIpcRequest(client.nextId(), new Bundle()));
    // Runs the timeout task by hand before the main looper is idled, so the bind has not completed
    // yet and the pending request fails.
    new BindTimeoutTask(client.connection).run();
    assertEquals(1, ((IpcException) first.getException()).code);
    Task<Bundle> second = client.request(new DataIpcRequest(client.nextId(), bundle("x", true)));
    awaitDone(second);
    assertEquals("hi", second.getResult(Exception.class).getString("echo"));
  }

  @Test
  public void tokenRequestsForOnePairJoinAndStoredTokenIsReused() throws Exception {
    // Builds FirebaseInstanceId through its component factory from a dependency map: an app
    // wrapper plus two lambdas for the other two dependencies.
    FirebaseInstanceId iid = (FirebaseInstanceId) InstanceIdComponentFactory.INSTANCE.a(new d6.r_2(Map.of(
        b6.c_2.class, new b6.c_2(app), e6.d_2.class, (e6.d_2) handler -> { },
        k6.e_2.class, (k6.e_2) () -> "ua")));
    Task<?> first = (Task<?>) new TokenRequestContinuation(iid, "s", "t").then(null);
    // A second continuation for the same pair, made while the first is pending, returns the very
    // same Task object.
    assertSame(first, new TokenRequestContinuation(iid, "s", "t").then(null));
    awaitDone(first);
    assertEquals("tok1", ((TokenSource) first.getResult(Exception.class)).getToken());
    Task<?> again = (Task<?>) new TokenRequestContinuation(iid, "s", "t").then(null);
    assertEquals("tok1", ((TokenSource) again.getResult(Exception.class)).getToken());
    // Three requests but only one peer call: the second joined the first, and the third reused the
    // stored token.
    assertEquals(1, calls);
    // The extractor's factory method returns a Registrar.a_2 that holds the instance in field a.
    Object wrapper = RegistrationIdExtractor.INSTANCE.a(new d6.r_2(Map.of(FirebaseInstanceId.class, iid)));
    assertSame(iid, ((com.google.firebase.iid.Registrar.a_2) wrapper).a);
  }

  private static String read(Bundle reply) {
    try {
      // read turns an IOException into "! " plus its message; any other exception fails the
      // assertion.
      return (String) RegistrationIdExtractor.INSTANCE.then(Tasks.forResult(reply));
    } catch (Exception e) {
      assertTrue(e instanceof IOException);
      return "! " + e.getMessage();
    }
  }

  private static Bundle reply(String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }

  @Test
  public void registrationRepliesMapToTokensAndErrors() throws Exception {
    assertEquals("tok", read(reply("registration_id", "tok")));
    assertEquals("gone", read(reply("unregistered", "gone")));
    // RST maps to INSTANCE_ID_RESET and TOO_MANY passes through unchanged. A bundle with none of
    // the known keys, or no bundle at all, gives SERVICE_NOT_AVAILABLE.
    assertEquals("! INSTANCE_ID_RESET", read(reply("error", "RST")));
    assertEquals("! TOO_MANY", read(reply("error", "TOO_MANY")));
    assertEquals("! SERVICE_NOT_AVAILABLE", read(reply("other", "x")));
    assertEquals("! SERVICE_NOT_AVAILABLE", read(null));
    // A failed input task rethrows its own IOException, with its message intact.
    TaskCompletionSource<Bundle> failed = new TaskCompletionSource<>();
    failed.setException(new IOException("down"));
    try {
      RegistrationIdExtractor.INSTANCE.then(failed.getTask());
      fail();
    } catch (IOException e) {
      assertEquals("down", e.getMessage());
    }
  }
}
