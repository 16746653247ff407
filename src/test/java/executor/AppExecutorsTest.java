/*
 * Checks AppExecutors. Commands given to executeOnBackgroundThread must run one at a time and in
 * submission order, even though the pool has four threads. mainExecutor must post its command to
 * the main looper instead of running it straight away.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppExecutorsTest {

    @Test
    public void backgroundCommandsRunOneAtATimeInOrder() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        AppExecutors executors = new AppExecutors(pool);
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        // running counts commands in progress and most keeps its highest value, so a final 1 means
        // no two commands ever overlapped.
        AtomicInteger most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(40);
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            int n = i;
            expected.add(n);
            executors.executeOnBackgroundThread(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.add(n);
                // Yields while still counted as running, which gives another pool thread the
                // chance to start a command and push most above 1.
                Thread.yield();
                running.decrementAndGet();
                done.countDown();
            });
        }
        // The wait is bounded at 10 seconds, so a stalled queue fails the test instead of hanging
        // it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(expected, order);
        assertEquals(1, most.get());

        List<Looper> loopers = new ArrayList<>();
        java.util.concurrent.Executor main = executors.mainExecutor;
        main.execute(() -> loopers.add(Looper.myLooper()));
        // Robolectric's paused main looper holds the posted command until it is idled.
        assertTrue(loopers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The command ran exactly once, and it ran on the main looper.
        assertEquals(List.of(Looper.getMainLooper()), loopers);
    }
}
