/*
 * A mutation that replaces a document's data with the stored value and then writes field-transform
 * results on top. applyToLocalView checks the key and the precondition, computes transforms from
 * the local write time, then sets documentState to 1 and the version to NONE.
 * applyToRemoteDocument skips the precondition check, uses the server's transform results and
 * version, and sets documentState to 2. getFieldMask returns null for this type.
 */
package app.mutation;

import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import model.SnapshotVersion;
import time.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Represents a set mutation to a document.
 */
public final class SetMutation extends Mutation {

  public final ObjectValue value;

  public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition,
      ArrayList fieldTransforms) {
    super(key, precondition, fieldTransforms);
    this.value = value;
  }

  @Override
  public MaybeDocument getFieldMask() {
    return null;
  }

  @Override
  public MaybeDocument applyToLocalView(
      MutableDocument document, MaybeDocument baseDocument, Timestamp localWriteTime) {
    verifyKeyMatches(document);

    if (!precondition.isValidFor(document)) {
      // When the precondition fails, the document is left unchanged and baseDocument is returned;
      // on success the method returns null.
      return baseDocument;
    }

    HashMap transformResults = computeTransformedFields(localWriteTime, document);

    // The new data starts from the stored value alone, so the document's earlier fields do not
    // carry over; setAll then lays the transform results over it.
    ObjectValue newData = new ObjectValue(value.getProto());
    newData.setAll(transformResults);
    // The conversion keeps the document's current version, and the next lines then reset that
    // version to SnapshotVersion.NONE.
    document.convertToFoundDocument(document.version, newData);
    document.documentState = 1;
    document.version = SnapshotVersion.NONE;
    return null;
  }

  @Override
  public void applyToRemoteDocument(MutableDocument document, DocumentMutationResult mutationResult) {
    verifyKeyMatches(document);

    ObjectValue newData = new ObjectValue(value.getProto());
    // Here the transform results come from the server through mutationResult, not from a local
    // write time.
    newData.setAll(computeResultFields(document, mutationResult.transformResults));
    document.convertToFoundDocument(mutationResult.version, newData);
    document.documentState = 2;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SetMutation that = (SetMutation) o;

    return hasSameKeyAndPrecondition(that)
        && value.equals(that.value)
        && fieldTransforms.equals(that.fieldTransforms);
  }

  @Override
  public int hashCode() {
    int result = baseHashCode();
    // fieldTransforms count toward equals but not toward hashCode; equal objects still get equal
    // hashes.
    result = 31 * result + value.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "SetMutation{" + baseString() + ", value=" + value + "}";
  }
}
