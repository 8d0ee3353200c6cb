package unnamed;

import java.util.concurrent.Callable;

/** A database task run off the main thread; its result goes to the caller's callback. */
public interface TaskExecutable extends Callable {
    @Override
    Object call() throws Exception;
}
