/*
 * Checks the two SuppressionStrategy implementations and MessageHandler. The direct strategy
 * records on the throwable itself, and the weak one keeps lists in its cache map keyed by
 * ThrowableKey; both must refuse to suppress a throwable into itself. The handler must pass a sent
 * message to its callback once the main looper runs.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import base.SuppressionStrategy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppressionAndMessagesTest {

    /**
     * Passes only when addSuppressed throws IllegalArgumentException for a throwable suppressed
     * into itself.
     */
    private static void refusesSelf(SuppressionStrategy strategy, Throwable thrown) {
        try {
            strategy.addSuppressed(thrown, thrown);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void strategiesRecordSuppressedAndRefuseSelf() {
        Exception thrown = new Exception("thrown");
        Exception first = new Exception("first");
        Exception second = new Exception("second");

        DirectSuppressionStrategy direct = new DirectSuppressionStrategy();
        direct.addSuppressed(thrown, first);
        assertArrayEquals(new Throwable[] {first}, thrown.getSuppressed());
        refusesSelf(direct, thrown);

        WeakSuppressionStrategy weak = new WeakSuppressionStrategy();
        weak.addSuppressed(thrown, first);
        weak.addSuppressed(thrown, second);
        weak.addSuppressed(second, first);
        // Three calls on two distinct outer throwables give two keys.
        assertEquals(2, weak.cache.map.size());
        // A key built with null as its second argument finds the entry for thrown, listed in call
        // order.
        assertEquals(List.of(first, second), weak.cache.map.get(new ThrowableKey(thrown, null)));
        refusesSelf(weak, thrown);
    }

    @Test
    public void messageHandlerDispatchesToItsCallback() {
        List<Integer> handled = new ArrayList<>();
        MessageHandler handler = new MessageHandler(Looper.getMainLooper(), msg -> handled.add(msg.what));
        handler.sendEmptyMessage(7);
        // Robolectric keeps the message queued until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), handled);
    }
}
