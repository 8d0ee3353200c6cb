package unnamed;

/**
 * Keeps the code a result was recorded with (MultiRoleAdapter.handleResult).
 */
public final class ResultCodeHolder {
    public int code;

    public void setCode(int code) {
        this.code = code;
    }
}
