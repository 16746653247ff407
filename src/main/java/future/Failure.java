/*
 * get() wraps exception in an ExecutionException; FALLBACK_FAILURE is one shared instance with a
 * fixed throwable.
 */
package future;

/** The value slot's form of a future that failed: holds the exception get() reports. */
final class Failure {
    static final Failure FALLBACK_FAILURE = new Failure(new Throwable("The future's failure could not be recorded."));

    final Throwable exception;

    Failure(Throwable exception) {
        this.exception = exception;
    }
}
