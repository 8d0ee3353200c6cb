package unnamed;

import java.util.function.Function;

/** Maps a playbook row to what is stored of it: kind 2 gives a folder row's id (folder order). */
public final class ItemMapper implements Function<Object, Object> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        return ((FolderItem) item).id;
    }
}
