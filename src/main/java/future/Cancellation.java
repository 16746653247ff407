/*
 * Stored in FutureBase's slot; cause becomes the cause of the CancellationException that get()
 * throws.
 */
package future;

/** The value slot's form of a cancelled future, with the interrupt flag passed on to a source. */
final class Cancellation {
    final boolean wasInterrupted;
    final Throwable cause;

    Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
