package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import app.core.ApplicationHolder;
import app.perf.logging.PerfLogger;

/**
 * Provides an instance to write Fireperf preferences.
 */
public final class ConfigPrefsStore {

  /**
   * Volatile so writer threads see the value assigned on the executor thread.
   */
  public volatile SharedPreferences prefs;
  public static ConfigPrefsStore instance;
  public static final PerfLogger logger = PerfLogger.getInstance();

  public final ExecutorService executor;

  public ConfigPrefsStore(ExecutorService executor) {
    this.executor = executor;
  }

  /** Lazy getter for application context */
  public static Context getAppContext() {
    // This first call is a probe: if no instance exists it throws, and this method returns null
    // instead.
    try {
      // This could throw the IllegalStateException if it can't get the FirebaseApp
      // instance.
      ApplicationHolder.getInstance();
    } catch (IllegalStateException e) {
      // Firebase is not available, do nothing.
      return null;
    }
    ApplicationHolder holder = ApplicationHolder.getInstance();
    holder.ensureAvailable();
    return holder.applicationContext;
  }

  // The preferences are loaded on the executor, so they may still be missing right after this call.
  public synchronized void initPrefs(Context context) {
    if (prefs == null && context != null) {
      executor.execute(() -> prefs = context.getSharedPreferences("com.google.firebase.perf", Context.MODE_PRIVATE));
    }
  }

  public void writeLong(long value, String key) {
    if (prefs == null) {
      initPrefs(getAppContext());
      // Loading is asynchronous, so a write is dropped here while prefs are still unset, and it is
      // not retried.
      if (prefs == null) {
        return;
      }
    }

    // apply() commits to disk asynchronously; the change is visible in memory at once.
    prefs.edit().putLong(key, value).apply();
  }

  public void writeFloat(String key, float value) {
    if (prefs == null) {
      initPrefs(getAppContext());
      if (prefs == null) {
        return;
      }
    }

    prefs.edit().putFloat(key, value).apply();
  }

  public void writeString(String key, String value) {
    if (prefs == null) {
      initPrefs(getAppContext());
      if (prefs == null) {
        return;
      }
    }

    // A null value removes the key instead of storing null.
    if (value == null) {
      prefs.edit().remove(key).apply();
    } else {
      prefs.edit().putString(key, value).apply();
    }
  }

  public void writeBoolean(String key, boolean value) {
    if (prefs == null) {
      initPrefs(getAppContext());
      if (prefs == null) {
        return;
      }
    }

    prefs.edit().putBoolean(key, value).apply();
  }

}
