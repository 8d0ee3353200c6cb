/*
 * A protobuf-lite builder that only passes the given message to the base Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingFactory extends GeneratedMessageLite.Builder {
    public DelegatingFactory(GeneratedMessageLite header) {
        super(header);
    }
}
