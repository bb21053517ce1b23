package app.perf.config;

/** Config flag for the trace sampling rate. */
public final class TraceSamplingRateFlag extends android.support.v4.media.a_2 {

  /**
   * Overrides only D1 and M1, leaving G1 to the superclass.
   */
  public static TraceSamplingRateFlag instance;

  @Override
  public String D1() {
    return "com.google.firebase.perf.TraceSamplingRate";
  }

  @Override
  public String M1() {
    return "fpr_vc_trace_sampling_rate";
  }

}
