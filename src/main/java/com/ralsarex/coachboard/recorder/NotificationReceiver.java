/*
 * Stops ScreenRecordService whenever any broadcast reaches this receiver, whatever the intent's
 * action or extras.
 */
package com.ralsarex.coachboard.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		context.stopService(new Intent(context, ScreenRecordService.class));
	}
}
