package unnamed;

public final class UpdateGuardElement implements Element {

    public final UpdateGuardElement parent;
    public final DataStoreInstance data;

    public UpdateGuardElement(UpdateGuardElement parent, DataStoreInstance data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final Element get(ElementKey key) {
        return BoardShareCodec.getElementIfKeyMatches(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext minusKey(ElementKey key) {
        return BoardShareCodec.getElementOrEmpty(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return BoardShareCodec.combineElements(this, context);
    }

    @Override
    public final ElementKey getKey() {
        return WebViewSupport.KIND_5;
    }

    public final void checkReentrantUpdate(DataStoreInstance data) {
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
