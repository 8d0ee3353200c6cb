/*
 * A Runnable base class for work that a TaskScheduler runs. run() calls onSkipped() instead of
 * execute() once the scheduler is stopped. Otherwise it runs execute(), and any Exception goes to
 * scheduler.reportError with retryOnFailure, after which onSkipped() is called as well.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class CancellableTask implements Runnable
{
	public final TaskScheduler scheduler;
	public final boolean retryOnFailure;
	public final long createdAt;
	public final long startedAt;
	
	public CancellableTask(TaskScheduler scheduler, boolean retryOnFailure)
	{
		this.scheduler = Objects.requireNonNull(scheduler);
		this.createdAt = System.currentTimeMillis();
		this.startedAt = SystemClock.elapsedRealtime();
		this.retryOnFailure = retryOnFailure;
	}
	
	public abstract void execute();
	
	public void onSkipped()
	{
	}
	
	@Override
	public final void run()
	{
		if (this.scheduler.stopped)
		{
			onSkipped();
		}
		else
		{
			try
			{
				execute();
			}
			catch (Exception e)
			{
				this.scheduler.reportError(e, false, this.retryOnFailure);
				onSkipped();
			}
		}
	}
}
