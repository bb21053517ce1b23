package app.perf.config;

/** Config flag for the foreground trace event count. */
public final class TraceEventCountForegroundFlag extends android.support.v4.media.a_2 {

  /**
   * Overrides only D1 and M1; G1 comes from the superclass unchanged.
   */
  public static TraceEventCountForegroundFlag instance;

  @Override
  public String D1() {
    return "com.google.firebase.perf.TraceEventCountForeground";
  }

  @Override
  public String M1() {
    return "fpr_rl_trace_event_count_fg";
  }

}
