/*
 * Subclass of a_2 for the session sampling rate flag, supplying three fixed string keys, one each
 * from D1, G1 and M1.
 */
package app.perf.config;

/** Config flag for the session sampling rate. */
public final class SessionSamplingRateFlag extends android.support.v4.media.a_2 {

  public static SessionSamplingRateFlag instance;

  @Override
  public String D1() {
    return "com.google.firebase.perf.SessionSamplingRate";
  }

  @Override
  public String G1() {
    return "sessions_sampling_percentage";
  }

  @Override
  public String M1() {
    return "fpr_vc_session_sampling_rate";
  }

}
