/*
 * Checks that StartupManager reads initializer classes from a metadata Bundle and creates each one
 * once, after its dependencies, and that a dependency cycle ends in a StartupException. The nested
 * Initializer classes add their simple names to the shared created list as they are created, so a
 * test can read the creation order from it. run builds the Bundle, starts discovery and returns
 * the manager for further checks.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {
    /**
     * Static, so it outlives each manager and each test; a test that reads it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
        @Override public String create(Context context) { created.add(getClass().getSimpleName()); return getClass().getSimpleName(); }
    }
    public static class Db extends Base {}
    public static class Ads extends Base {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Db.class); }
    }
    public static class Push extends Base {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Db.class, Ads.class); }
    }
    public static class Ping extends Base {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Pong.class); }
    }
    public static class Pong extends Base {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Ping.class); }
    }

    /**
     * Each class becomes a key whose value is the marker string that discovery acts on.
     */
    private static StartupManager run(Class<?>... initializers) {
        Bundle metadata = new Bundle();
        for (Class<?> c : initializers) {
            metadata.putString(c.getName(), "androidx.startup");
        }
        // An entry with another value must be skipped: String is not an initializer, and the
        // expected order holds only Db, Ads and Push.
        metadata.putString(String.class.getName(), "something else");
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        manager.discoverAndInitialize(metadata);
        return manager;
    }

    @Test
    public void createsEachInitializerOnceDependenciesFirst() {
        created.clear();
        // Push needs Db then Ads, and Ads needs Db, so Db is made first, then Ads, then Push; Ads,
        // listed second, is already done and is not made again.
        StartupManager manager = run(Push.class, Ads.class);
        assertEquals(List.of("Db", "Ads", "Push"), created);
        assertEquals("Ads", manager.mInitialized.get(Ads.class));
        // A repeat call returns the stored instance without calling create, so created stays at
        // three.
        Object again = manager.initialize(Ads.class, new java.util.HashSet<>());
        assertSame(manager.mInitialized.get(Ads.class), again);
        assertEquals(3, created.size());
    }

    @Test
    public void cycleFails() {
        try {
            run(Ping.class);
            fail();
        } catch (StartupException e) {
            // The cycle message sits at the root of the cause chain, so the loop walks to the last
            // cause.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause.getMessage(), cause.getMessage().endsWith("Cycle detected."));
        }
    }
}
