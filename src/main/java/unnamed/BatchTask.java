package unnamed;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

/** Writes a list of rows back through their DAO in one batch (kind 0: update each row). */
public final class BatchTask implements Callable {
    public final int kind;
    public final Dao dao;
    public final List items;

    public BatchTask(int kind, Dao dao, List items) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (Object item : this.items) {
            this.dao.update(item);
        }
        return null;
    }
}
