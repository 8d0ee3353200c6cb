package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskDescriptor extends FieldHolder {

    public Task task;

    @Override
    public final void clear() {
        this.task = null;
    }

    @Override
    public final String describe() {
        Task task = this.task;
        return task == null ? "" : task.toString();
    }
}
