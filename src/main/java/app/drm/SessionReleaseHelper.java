/*
 * A static method whose body is empty, so calling it any number of times has no effect.
 */
package app.drm;

/** Release of a DRM session reference that holds no session: nothing to free. */
public final class SessionReleaseHelper {
    public static void release() {
    }
}
