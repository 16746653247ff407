/*
 * Value type pairing a KeyPair with its creation time in milliseconds, with equality and hashing
 * over the keys and the time.
 */
package iid.ipc;

import java.security.KeyPair;
import java.util.Arrays;

public final class TimestampedKeyPair {

  public final KeyPair keyPair;
  public final long creationTimeMillis;

  public TimestampedKeyPair(KeyPair keyPair, long creationTimeMillis) {
    this.keyPair = keyPair;
    this.creationTimeMillis = creationTimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof TimestampedKeyPair)) {
      return false;
    } else {
      TimestampedKeyPair other = (TimestampedKeyPair) o;
      // Equal only when time, public key and private key all match; KeyPair does not override
      // equals, so the two keys are compared separately.
      return creationTimeMillis == other.creationTimeMillis &&
          keyPair.getPublic().equals(other.keyPair.getPublic()) &&
          keyPair.getPrivate().equals(other.keyPair.getPrivate());
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the same three values that equals compares, so equal objects get equal hash codes.
    return Arrays.hashCode(new Object[]{
        keyPair.getPublic(),
        keyPair.getPrivate(),
        creationTimeMillis});
  }
}
