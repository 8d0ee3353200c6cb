package unnamed;

import java.util.concurrent.Callable;

/**
 * A background call chosen by kind. Kind 12 sends the request to the connected service and gives
 * its answer; a failure fails the result the owner waits on as well.
 */
public final class DispatchCallable implements Callable {
    public final ProfileManager owner;
    public final BoundService service;
    public final ServiceRequest request;
    public final SettableResult result;
    public final int kind;
    public final boolean flag;

    public DispatchCallable(ProfileManager owner, BoundService service, ServiceRequest request, AbstractResult result, int kind, boolean flag) {
        this.owner = owner;
        this.service = service;
        this.request = request;
        this.result = (SettableResult) result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object call() throws Exception {
        try {
            return service.handle(request);
        } catch (Exception e) {
            result.setException(e);
            throw e;
        }
    }
}
