/*
 * Subclasses decide how the suppressed throwable is attached to the thrown one.
 */
package base;

/** Records that a throwable was suppressed while another was being thrown. */
public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable thrown, Throwable suppressed);
}
