/*
 * Holds no state or behaviour; the constructor ignores its PolicyScope argument.
 */
package app.location;

public final class RetryPolicies {
  public RetryPolicies(PolicyScope scope) {
  }

  public static final class PolicyScope {
  }
}
