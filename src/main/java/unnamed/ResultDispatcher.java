/*
 * Runnable that delivers a status to the ResultCallback of the host's connection record: code 6
 * for action 0, code 4 for any other action.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final int action;
    public final ConnectionHolder2 host;

    public ResultDispatcher(ConnectionHolder2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        int actionRequest = this.action;

        // Shared local references
        ConnectionHolder2 currentHost = this.host;

        switch (actionRequest) {
            case 0:
                ((ResultCallback) ((ConnectionRecord) currentHost.connection).callback).onResult(ResultStatus.of(6, null, null));
                break;
            default:
                ((ResultCallback) ((ConnectionRecord) currentHost.connection).callback).onResult(ResultStatus.of(4, null, null));
                break;
        }
    }
}
