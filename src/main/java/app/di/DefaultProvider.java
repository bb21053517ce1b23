/*
 * Implements ValueProvider by returning a new ServerClock on every get() call; Holder keeps one
 * shared provider instance.
 */
package app.di;

import app.inject.ValueProvider;
import app.messenger.ServerClock;

public final class DefaultProvider implements ValueProvider {

  @Override
  public Object get() {
    return new ServerClock();
  }

  // Shared instance of this provider.
  public static final class Holder {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
  }
}
