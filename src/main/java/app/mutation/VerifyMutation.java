/*
 * A mutation that carries only a key and a precondition, for use in transactions. It can be
 * compared, hashed and printed, but both apply methods fail through Assert.fail. Equality and
 * hashing use only the key and the precondition.
 */
package app.mutation;

import check.Assert;
import model.MutableDocument;
import time.Timestamp;

/**
 * A mutation with the provided precondition.
 *
 * <p>The {@code verify} operation is only used in Transactions.
 */
public final class VerifyMutation extends Mutation {

  protected VerifyMutation() {
    super(null, null);
  }

  @Override
  public MaybeDocument getFieldMask() {
    return null;
  }

  @Override
  public MaybeDocument applyToLocalView(
      MutableDocument docResult, MaybeDocument baseDoc, Timestamp localWriteTime) {
    Assert.fail("VerifyMutation should only be used in Transactions.");
    // The throw lets the method end without a return value; if Assert.fail ever returned, a
    // NullPointerException would be thrown here.
    throw null;
  }

  @Override
  public void applyToRemoteDocument(MutableDocument docResult, DocumentMutationResult mutationResult) {
    Assert.fail("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    VerifyMutation that = (VerifyMutation) o;

    // Only the key and precondition are compared, which matches hashCode's use of baseHashCode.
    return hasSameKeyAndPrecondition(that);
  }

  @Override
  public int hashCode() {
    return baseHashCode();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + baseString() + "}";
  }
}
