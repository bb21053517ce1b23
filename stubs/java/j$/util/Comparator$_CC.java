// Stand-in for the desugar runtime's Comparator$-CC (desugar_jdk_libs, j$.util; '-' written '_' in
// these files), which no registry here serves: the static Comparator factories that desugared code
// calls.
package j$.util;

import java.util.Comparator;
import java.util.function.Function;

public final class Comparator$_CC {
  private Comparator$_CC() {
  }

  public static <T, U extends Comparable<? super U>> Comparator<T> comparing(
      Function<? super T, ? extends U> keyExtractor) {
    return Comparator.comparing(keyExtractor);
  }
}
