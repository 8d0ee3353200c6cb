/*
 * Returns the shared TimeSerializer instance each time it is asked for a serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
	   public final KSerializer serializer() {
	      return TimeSerializer.INSTANCE;
	   }
}
