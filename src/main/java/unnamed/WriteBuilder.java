/*
 * Builds copies of a write: copyOf rebuilds it through the WriteProto constructor, sharing update,
 * delete and transform but copying the transforms list.
 */
package unnamed;

/**
 * Builds a stored write.
 */
public final class WriteBuilder extends AbstractByteInput {

    public WriteBuilder(WriteProto instance) {
        super(instance);
    }

    @Override
    protected Object copyOf(Object message) {
        WriteProto write = (WriteProto) message;
        return new WriteProto(write.update, write.delete, write.transform, write.updateTransforms);
    }
}
