/*
 * Immutable TokenSource that returns the token string given at construction.
 */
package iid.ipc;

public final class TokenResult implements TokenSource {

  public final String token;

  public TokenResult(String token) {
    this.token = token;
  }

  @Override
  public final String getToken() {
    return token;
  }
}
