package unnamed;

import android.os.IInterface;

/** A binder of a real-time-bidding ad adapter, returned by IStringQueryService.getMetadata. */
public interface RtbAdapterBinder extends IInterface {}
