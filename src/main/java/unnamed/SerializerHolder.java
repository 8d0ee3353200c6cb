package unnamed;

public final class SerializerHolder {
	   /**
	    * Every call returns the shared TimeSerializer.INSTANCE; no new serializer is created.
	    */
	   public final qo1 serializer() {
	      return TimeSerializer.INSTANCE;
	   }
}
