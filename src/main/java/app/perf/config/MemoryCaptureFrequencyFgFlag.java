package app.perf.config;

/** Config flag for the foreground memory capture frequency of sessions, in milliseconds. */
public final class MemoryCaptureFrequencyFgFlag extends android.support.v4.media.a_2 {

  public static MemoryCaptureFrequencyFgFlag instance;

  @Override
  public String D1() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }

  @Override
  public String G1() {
    return "sessions_memory_capture_frequency_fg_ms";
  }

  @Override
  public String M1() {
    // This key ends in _fg_ms, so its value is in milliseconds and covers the foreground case
    // only.
    return "fpr_session_gauge_memory_capture_frequency_fg_ms";
  }

}
