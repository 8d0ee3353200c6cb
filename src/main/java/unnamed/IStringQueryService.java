/*
 * Binder interface offering four lookups by string key: existence, an enabled flag, metadata and a
 * record.
 */
package unnamed;

import android.os.IInterface;

public interface IStringQueryService extends IInterface
{
    boolean exists(final String key);
    
    RtbAdapterBinder getMetadata(final String key);
    
    AdapterBinder getRecord(final String key);
    
    boolean isEnabled(final String key);
}
