package unnamed;

import com.google.android.gms.internal.ads.zzbvb;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 is built from a JsonLoader and mode 1 from a JsonFetcher. Only mode 1 swallows
 * IllegalStateException thrown by the callback.
 */
public final class JsonCallbackAdapter implements JsonResultCallback
{
	public final AdLoadTask callback;
	public final int mode;
	
	public JsonCallbackAdapter(final JsonFetcher callback, final AdLoadTask adLoadTask)
	{
		this.mode = 1;
		
		this.callback = adLoadTask;
	}
	
	public JsonCallbackAdapter(final JsonLoader callback, final AdLoadTask adLoadTask)
	{
		this.mode = 0;
		
		this.callback = adLoadTask;
		// Only this constructor rejects a null source.
		Objects.requireNonNull(callback);
	}
	
	@Override
	public final void onJson(final JSONObject jsonObject)
	{
		switch (mode)
		{
			case 0:
				callback.resolve(jsonObject);
				break;
			default:
				try
				{
					// keeps the JSONException handler below valid for the compiler
					if (false)
					{
						throw (JSONException) null;
					}
					callback.resolve(jsonObject);
				}
				catch (IllegalStateException ignored)
				{
				}
				catch (final JSONException je)
				{
					callback.reject(je);
				}
				break;
		}
	}
	
	@Override
	public final void onError(final String e)
	{
		switch (mode)
		{
			case 0:
				callback.reject(new zzbvb(e));
				break;
			default:
				try
				{
					// A null message maps to the no-argument exception.
					if (e == null)
					{
						callback.reject(new zzbvb());
					}
					else
					{
						callback.reject(new zzbvb(e));
					}
				}
				catch (IllegalStateException ignored)
				{
				}
				break;
		}
	}
}
