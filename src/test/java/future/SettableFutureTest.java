/*
 * Tests SettableFuture. The first of set, setException, cancel or setFuture wins, and later calls
 * return false. Listeners run whether they were added before or after completion. setFuture copies
 * a source that is already done at once, and otherwise follows a pending source while blocking
 * direct sets. Cancelling a follower cancels its source, and setFuture on a future that is already
 * cancelled cancels the future it is given.
 */
package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SettableFutureTest {

    @Test
    public void firstCompletionWinsAndRunsListeners() throws Exception {
        SettableFuture<String> future = new SettableFuture<>();
        List<String> heard = new ArrayList<>();
        // The assertion at the end needs the early listener to have run when set completed the
        // future, and the late one to have run inside addListener, both on this thread.
        future.addListener(() -> heard.add("early"), DirectExecutor.INSTANCE);
        assertTrue(future.set("done"));
        assertEquals("done", future.get(10, TimeUnit.SECONDS));
        assertFalse(future.set("again"));
        assertFalse(future.setException(new Exception()));
        assertFalse(future.cancel(true));
        future.addListener(() -> heard.add("late"), DirectExecutor.INSTANCE);
        assertEquals(List.of("early", "late"), heard);

        SettableFuture<String> empty = new SettableFuture<>();
        // null is a valid result: set(null) completes the future, and get returns null.
        assertTrue(empty.set(null));
        assertNull(empty.get());
    }

    @Test
    public void setFutureCopiesOrFollowsItsSource() throws Exception {
        IllegalStateException boom = new IllegalStateException();
        SettableFuture<String> failed = new SettableFuture<>();
        failed.setException(boom);
        SettableFuture<String> copy = new SettableFuture<>();
        assertTrue(copy.setFuture(failed));
        assertTrue(copy.isDone());
        // The failure passes through as the very same object: get wraps it in ExecutionException,
        // and causeOf unwraps it.
        assertSame(boom, causeOf(copy));

        SettableFuture<String> source = new SettableFuture<>();
        SettableFuture<String> follower = new SettableFuture<>();
        assertTrue(follower.setFuture(source));
        assertFalse(follower.isDone());
        // While the future follows a pending source it counts as set, so a direct set returns
        // false and the source's value is what get later sees.
        assertFalse(follower.set("claimed"));
        source.set("source");
        assertEquals("source", follower.get());
    }

    @Test
    public void cancellingPassesOn() {
        SettableFuture<String> source = new SettableFuture<>();
        SettableFuture<String> follower = new SettableFuture<>();
        follower.setFuture(source);
        assertTrue(follower.cancel(true));
        assertTrue(source.isCancelled());

        SettableFuture<String> cancelled = new SettableFuture<>();
        cancelled.cancel(false);
        SettableFuture<String> late = new SettableFuture<>();
        // setFuture returns false on an already-cancelled future, yet it still cancels the future
        // it was given.
        assertFalse(cancelled.setFuture(late));
        assertTrue(late.isCancelled());
    }

    private static Throwable causeOf(SettableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            fail();
            // Never reached, because fail throws AssertionError.
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }
}
