/*
 * Coroutine context element that chains the DataStore instances of enclosing update calls through
 * parent links. checkReentrantUpdate walks that chain and reports an illegal state when the given
 * store is already being updated further out. Context lookup, removal and combination are
 * delegated to BoardShareCodec helpers. Because the key is the UpdatingDataContextElement
 * companion key, a context holds at most one such element.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.UpdatingDataContextElement.Companion;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class UpdateGuardElement implements Element {

    public final UpdateGuardElement parent;
    public final DataStore data;

    public UpdateGuardElement(UpdateGuardElement parent, DataStore data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        return BoardShareCodec.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element, so the operation is applied exactly once, to this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return BoardShareCodec.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return BoardShareCodec.plusContext(this, context);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Companion.Key.INSTANCE;
    }

    public final void checkReentrantUpdate(DataStore data) {
        // Stores are compared by reference. Example: innermost element holds B with parent A;
        // checking A walks to the parent, matches it and reaches throwIllegalState.
        if (this.data != data) {
            UpdateGuardElement parent = this.parent;
            if (parent != null) {
                parent.checkReentrantUpdate(data);
                return;
            }
            return;
        }
        ResultFolderHandler.throwIllegalState("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }
}
