package unnamed;

import com.google.protobuf.Timestamp;

/**
 * A server timestamp not yet written is stored as a map {__type__: "server_timestamp",
 * __local_write_time__: the local time of the write, __previous_value__: the value before it}.
 */
public final class ServerTimestamps {
    private ServerTimestamps() {
    }

    public static Timestamp getLocalWriteTime(ProtoValue value) {
        ProtoValue localWriteTime = (ProtoValue) value.getMapValue().getFieldsMap().get("__local_write_time__");
        return localWriteTime == null ? Timestamp.getDefaultInstance() : localWriteTime.getTimestampValue();
    }

    /**
     * The value before the write, or null when there was none; a chain of pending server
     * timestamps is followed to the oldest one.
     */
    public static ProtoValue getPreviousValue(ProtoValue value) {
        ProtoValue previous = (ProtoValue) value.getMapValue().getFieldsMap().get("__previous_value__");
        ProtoValue tag = previous == null || !previous.hasMapValue() ? null
                : (ProtoValue) previous.getMapValue().getFieldsMap().get("__type__");
        if (tag != null && "server_timestamp".equals(tag.getStringValue())) {
            return getPreviousValue(previous);
        }
        return previous;
    }
}
