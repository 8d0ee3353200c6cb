/*
 * Immutable pair of an int event type and a long timestamp, with value equality, a matching hash
 * and a readable toString.
 */
package unnamed;

public final class EventRecord
{
    public final int eventType;
    public final long eventTimestamp;
    
    public EventRecord(final int eventType, final long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once; any non-EventRecord, null included, is not;
        // otherwise both fields must match.
        if (o != this) {
            if (o instanceof EventRecord) {
                final EventRecord eventRecord;
                if (this.eventType != (eventRecord = (EventRecord)o).eventType || this.eventTimestamp != eventRecord.eventTimestamp) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The type is XORed with a constant and multiplied by 1000003, then XORed with the
        // timestamp folded to an int as its high half XOR its low half; the & -1L mask leaves the
        // value unchanged.
        return (this.eventType ^ 0xF4243) * 1000003 ^ (int)(((long)this.eventTimestamp >>> 32 ^ this.eventTimestamp) & -1L);
    }
    
    @Override
    public final String toString() {
        final int eventType = this.eventType;
        final long eventTimestamp = this.eventTimestamp;
        final StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append(eventType);
        sb.append(", eventTimestamp=");
        return sb.append(eventTimestamp).append("}").toString();
    }
}
