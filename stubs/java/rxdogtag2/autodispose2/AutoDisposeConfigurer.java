// Stand-in for rxdogtag2.autodispose2.AutoDisposeConfigurer (rxdogtag-autodispose), which no registry
// here serves: has RxDogTag skip AutoDispose's own frames when it tags where a subscription was made.
package rxdogtag2.autodispose2;

import rxdogtag2.RxDogTag;

public final class AutoDisposeConfigurer implements RxDogTag.Configurer {
  private static final String AUTODISPOSE_PACKAGE = "autodispose2";

  private AutoDisposeConfigurer() {}

  public static void configure(RxDogTag.Builder builder) {
    // Only the package is skipped here; the library's configurer also adds a handler that unwraps
    // AutoDispose's observers.
    if (builder != null) builder.addIgnoredPackages(AUTODISPOSE_PACKAGE);
  }

  @Override public void apply(RxDogTag.Builder builder) {
    configure(builder);
  }
}
