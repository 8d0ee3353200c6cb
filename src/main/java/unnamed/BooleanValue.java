/*
 * Serializable mutable boolean holder whose toString gives "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
