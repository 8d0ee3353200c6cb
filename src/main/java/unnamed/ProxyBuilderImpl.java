/*
 * Plain protobuf-lite builder that passes its starting message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyBuilderImpl extends GeneratedMessageLite.Builder {
    public ProxyBuilderImpl(GeneratedMessageLite buildingBlocks) {
        super(buildingBlocks);
    }
}
