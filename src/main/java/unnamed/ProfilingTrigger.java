/*
 * Value object recording a trigger code and whether heap-dump collection was enabled and whether a
 * heap dump was generated. It compares and hashes on all three fields, and toString lists them.
 */
package unnamed;

public final class ProfilingTrigger extends TriggerBase {
    public final boolean heapDumpCollectionEnabled;
    public final boolean heapDumpGenerated;
    public final int trigger;

    public ProfilingTrigger(int i, boolean z, boolean z2) {
        this.trigger = i;
        this.heapDumpCollectionEnabled = z;
        this.heapDumpGenerated = z2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any TriggerBase is accepted here, but it is cast to ProfilingTrigger, so a different
        // TriggerBase subtype throws ClassCastException.
        if (obj instanceof TriggerBase) {
            ProfilingTrigger profilingTrigger = (ProfilingTrigger) ((TriggerBase) obj);
            if (this.trigger == profilingTrigger.trigger && this.heapDumpCollectionEnabled == profilingTrigger.heapDumpCollectionEnabled && this.heapDumpGenerated == profilingTrigger.heapDumpGenerated) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each field is folded in as (h * 1000003) ^ field. Booleans map to 1231 for true and 1237 for
     * false, the same values Boolean.hashCode uses.
     */
    public final int hashCode() {
        return ((((this.trigger ^ 1000003) * 1000003) ^ (true != this.heapDumpCollectionEnabled ? 1237 : 1231)) * 1000003) ^ (true == this.heapDumpGenerated ? 1231 : 1237);
    }

    public final String toString() {
        int i = this.trigger;
        boolean z = this.heapDumpCollectionEnabled;
        boolean z2 = this.heapDumpGenerated;
        // 132 is only the starting capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(132);
        sb.append("ProfilingTrigger{trigger=");
        sb.append(i);
        sb.append(", isHeapDumpCollectionEnabled=");
        sb.append(z);
        sb.append(", wasHeapDumpGenerated=");
        sb.append(z2);
        sb.append("}");
        return sb.toString();
    }
}
