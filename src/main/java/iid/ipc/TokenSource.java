/*
 * Exposes one string through getToken; implementations decide where it comes from.
 */
package iid.ipc;

/**
 * The outcome of a token request.
 */
public interface TokenSource {
  String getToken();
}
