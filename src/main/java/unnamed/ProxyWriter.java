package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyWriter extends GeneratedMessageLite.Builder {

    public ProxyWriter(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Each write calls copyOnWrite() before writing through instance as a ChatMessageProto. Keep that order in new
     * writers.
     */
    public final void writeString(String value) {
        this.copyOnWrite();
        ((ChatMessageProto) this.instance).setTitle(value);
    }

    public final void writeAltString(String value) {
        this.copyOnWrite();
        ((ChatMessageProto) this.instance).setBody(value);
    }

    public final void writeLong(long value) {
        this.copyOnWrite();
        ((ChatMessageProto) this.instance).setTimestamp(value);
    }
}
