// Stands in for AndroidX Startup's StartupException: wraps a failure to initialize a component.
package t1;

public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
