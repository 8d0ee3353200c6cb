/*
 * Passes a JSON result or a failure message on to a zzazy through set or setException. The
 * constructor used picks the mode: 0 for zzakp and 1 for zzakw, and neither keeps its first
 * argument. In mode 1 an IllegalStateException from the callback is ignored, and a null failure
 * message gives a zzakd without a message.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzakd;
import com.google.android.gms.internal.ads.zzakp;
import com.google.android.gms.internal.ads.zzakw;
import com.google.android.gms.internal.ads.zzazy;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements zzagh
{
	public final zzazy callback;
	public final int mode;
	
	public JsonCallbackAdapter(final zzakw callback, final zzazy adLoadTask)
	{
		this.mode = 1;
		
		this.callback = adLoadTask;
	}
	
	public JsonCallbackAdapter(final zzakp callback, final zzazy adLoadTask)
	{
		this.mode = 0;
		
		this.callback = adLoadTask;
		// The zzakp argument is only checked for null; the zzakw constructor does not check its
		// first argument at all.
		Objects.requireNonNull(callback);
	}
	
	@Override
	public final void zzc(final JSONObject jsonObject)
	{
		switch (mode)
		{
			case 0:
				callback.set(jsonObject);
				break;
			default:
				try
				{
					// keeps the JSONException handler below valid for the compiler
					if (false)
					{
						throw (JSONException) null;
					}
					callback.set(jsonObject);
				}
				catch (IllegalStateException ignored)
				{
				}
				catch (final JSONException je)
				{
					// In mode 1 a JSONException while setting the result is passed on as the
					// failure instead of escaping.
					callback.setException(je);
				}
				break;
		}
	}
	
	@Override
	public final void onFailure(final String e)
	{
		switch (mode)
		{
			case 0:
				// Mode 0 always uses the message constructor, even when e is null.
				callback.setException(new zzakd(e));
				break;
			default:
				try
				{
					if (e == null)
					{
						callback.setException(new zzakd());
					}
					else
					{
						callback.setException(new zzakd(e));
					}
				}
				catch (IllegalStateException ignored)
				{
				}
				break;
		}
	}
}
