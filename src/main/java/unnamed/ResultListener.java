/*
 * A ResponseCallback whose kind sets how a response is read: kind 0 casts it to TokenResponse, and
 * any other kind casts it to AccountResponse. A non-empty pendingId sends a new
 * WindowInsetsListener, built from the pending fields, to resultHandler. Otherwise the flow
 * continues through ClipHolder with this listener passed along. Failures of either kind become
 * resultHandler.fail with a status from ErrorStatuses.fromMessage.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ResultListener implements ResponseCallback
{
	public final int kind;
	public final ClipHolder repository;
	public final WindowInsetsListener resultHandler;
	
	public ResultListener(final ClipHolder clipHolder, final WindowInsetsListener resultHandler, int kind)
	{
		this.kind = kind;
		
		// Both branches set the same fields; only clipHolder is checked for null.
		switch (this.kind)
		{
			default:
			case 0:
				this.resultHandler = resultHandler;
				Objects.requireNonNull(clipHolder);
				this.repository = clipHolder;
				break;
			case 1:
				this.resultHandler = resultHandler;
				Objects.requireNonNull(clipHolder);
				this.repository = clipHolder;
		}
	}
	
	@Override
	public final void onSuccess(final ApiResponse response)
	{
		switch (kind)
		{
			case 0:
				TokenResponse tokenResponse = (TokenResponse) response;
				
				if (!TextUtils.isEmpty(tokenResponse.pendingId))
				{
					// The token form has no pending extra, so the third argument is null, while
					// the account form passes getPendingExtra().
					this.resultHandler.deliver(new WindowInsetsListener(tokenResponse.pendingId, tokenResponse.pendingValue, null));
				}
				else
				{
					// The primary and secondary tokens and the boxed lifetime form a TokenBundle.
					// This listener goes in as the last argument, and the remaining arguments are
					// null or false.
					this.repository.continueWithToken(
							new TokenBundle(tokenResponse.primaryToken, tokenResponse.secondaryToken, Long.valueOf(tokenResponse.lifetime)),
							null,
							null,
							false,
							null,
							this.resultHandler,
							this
					);
				}
				break;
			default:
				AccountResponse accountResponse = (AccountResponse) response;
				
				if (!TextUtils.isEmpty(accountResponse.pendingId))
				{
					this.resultHandler.deliver(new WindowInsetsListener(accountResponse.pendingId, accountResponse.pendingValue, accountResponse.getPendingExtra()));
				}
				else
				{
					ClipHolder.continueWithResponse(this.repository, accountResponse, this.resultHandler, this);
				}
		}
	}
	
	@Override
	public final void onFailure(final String str)
	{
		switch (this.kind)
		{
			case 0:
				this.resultHandler.fail(ErrorStatuses.fromMessage(str));
				break;
			default:
				this.resultHandler.fail(ErrorStatuses.fromMessage(str));
		}
	}
}
