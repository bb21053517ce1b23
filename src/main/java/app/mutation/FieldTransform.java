package app.mutation;

import proto.Value;
import time.Timestamp;

/**
 * Represents an operation that transforms a value.
 */
public interface FieldTransform {

  /**
   * Computes the local transform result against the provided {@code previousValue}.
   */
  Value computeLocalValue(Timestamp localWriteTime, Value previousValue);

  /**
   * Computes the value to use once the write is acknowledged, given the value before the transform
   * and the local result.
   */
  Value computeRemoteValue(Value previousValue, Value localTransformResult);
}
