// Stand-in for the desugar runtime's DesugarDate (desugar_jdk_libs, j$.util), which no registry
// here serves: the conversion that core-library desugaring rewrites Date.from(Instant) into.
package j$.util;

import j$.time.Instant;
import java.util.Date;

public final class DesugarDate {
  private DesugarDate() {
  }

  public static Date from(Instant instant) {
    return new Date(instant.toEpochMilli());
  }
}
