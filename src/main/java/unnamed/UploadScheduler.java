package unnamed;

import java.util.concurrent.Executor;

/** The executor on which an upload client runs its transfers. */
public interface UploadScheduler extends Executor {
}
