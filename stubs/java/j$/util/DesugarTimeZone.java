// Stand-in for the desugar runtime's DesugarTimeZone (desugar_jdk_libs, j$.util), which no registry
// here serves: the time zone lookups that core-library desugaring rewrites calls of
// java.util.TimeZone into.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
  private DesugarTimeZone() {
  }

  public static TimeZone getTimeZone(String id) {
    return TimeZone.getTimeZone(id);
  }
}
