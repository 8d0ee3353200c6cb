package unnamed;

import android.os.IInterface;

/** A binder of an ad adapter, returned by IStringQueryService.getRecord. */
public interface AdapterBinder extends IInterface {}
