/*
 * Wraps the peer's binder in a platform Messenger, used as given; messages to the peer are sent
 * through messenger.
 */
package iid.ipc;

import android.os.IBinder;
import android.os.Messenger;

/**
 * The peer's binder when it names the compat messenger interface; messages go to it as to a messenger.
 */
public final class CompatMessenger {

  public final Messenger messenger;

  public CompatMessenger(IBinder binder) {
    messenger = new Messenger(binder);
  }
}
