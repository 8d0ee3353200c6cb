package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ConnectionHolder
{
	public final Context context;
	public final ResourceHelper pool;
	public ConnectionState state;
	public EventListener2 callback;
	public Handler handler;
	public boolean started;
	/** The options that requests over this connection are carried out with (TaskDispatcher kind 17). */
	public ActionOptions options;
	
	/**
	 * A new holder starts in INITIAL, not started, with no callback or handler.
	 */
	public ConnectionHolder(Context context)
	{
		this.context = context;
		this.state = ConnectionState.INITIAL;
		this.pool = new ResourceHelper(context, 4);
	}
}
