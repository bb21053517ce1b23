// Stand-in for the desugar runtime's Instant (desugar_jdk_libs, j$.time), which no registry here
// serves: the instant that core-library desugaring rewrites java.time.Instant into, holding the
// milliseconds since the epoch.
package j$.time;

public final class Instant {
  private final long epochMilli;

  private Instant(long epochMilli) {
    this.epochMilli = epochMilli;
  }

  public static Instant ofEpochMilli(long epochMilli) {
    return new Instant(epochMilli);
  }

  public long toEpochMilli() {
    return epochMilli;
  }
}
