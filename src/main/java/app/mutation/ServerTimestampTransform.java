package app.mutation;

import com.google.protobuf.l1_2;
import com.google.protobuf.v_2;

import proto.MapValue;
import proto.Value;
import time.Timestamp;

/**
 * Transforms a value into a server-generated timestamp. Keep track of the original local
 * modification time.
 */
public final class ServerTimestampTransform implements FieldTransform {

  /**
   * Stateless, so one shared instance serves every field that uses this transform.
   */
  public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

  /**
   * Computes the local transform result against the provided {@code previousValue}.
   */
  @Override
  public Value computeLocalValue(Timestamp localWriteTime, Value previousValue) {
    // The result is a map tagged with a "server_timestamp" type marker, so readers can tell a
    // pending server timestamp from an ordinary map.
    v_2.a_2 typeBuilder = Value.newBuilder();
    typeBuilder.u();
    Value.setStringValue((Value) typeBuilder.d, "server_timestamp");
    Value serverTimestamp = (Value) typeBuilder.s();
    Value.Builder localWriteTimeBuilder = Value.newBuilder();
    // Copies the local write time into a protobuf timestamp, seconds and nanos separately, so the
    // local view can show an estimate until the server value arrives.
    l1_2.a_2 clientTimestamp = l1_2.N();
    long seconds = localWriteTime.seconds;
    clientTimestamp.u();
    l1_2.I(clientTimestamp.d, seconds);
    clientTimestamp.u();
    l1_2.J(clientTimestamp.d, localWriteTime.nanos);
    localWriteTimeBuilder.setTimestampValue(clientTimestamp);
    Value localWriteTimeValue = localWriteTimeBuilder.s();

    MapValue.Builder mapValue = MapValue.newBuilder();
    mapValue.putFields(serverTimestamp, "__type__");
    mapValue.putFields(localWriteTimeValue, "__local_write_time__");
    // Ensure that the `__previous_value__` field is only set if it's not `null`.
    if (previousValue != null) {
      mapValue.putFields(previousValue, "__previous_value__");
    }
    Value.Builder value = Value.newBuilder();
    value.setMapValue(mapValue);
    return value.s();
  }

  @Override
  public Value computeRemoteValue(
      Value previousValue, Value localTransformResult) {
    // The server result is returned unchanged; the previous value is ignored.
    return localTransformResult;
  }
}
