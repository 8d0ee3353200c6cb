package unnamed;

/**
 * The client that upload requests are made with (CallbackHolder's buildRequest): the scheduler its
 * transfers run on.
 */
public final class RequestClient {
    public final UploadScheduler scheduler;

    public RequestClient(UploadScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
