package unnamed;

/** A status code as BillingOverrides keeps it (it starts with 2). */
public final class StatusRecord {
    public final int status;

    public StatusRecord(int status) {
        this.status = status;
    }
}
