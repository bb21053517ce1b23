package app.perf.config;

/** Config flag for the maximum session duration, in minutes. */
public final class MaxSessionDurationFlag extends android.support.v4.media.a_2 {

  public static MaxSessionDurationFlag instance;

  @Override
  public String D1() {
    return "com.google.firebase.perf.SessionsMaxDurationMinutes";
  }

  @Override
  public String G1() {
    return "sessions_max_length_minutes";
  }

  @Override
  public String M1() {
    return "fpr_session_max_duration_min";
  }

}
