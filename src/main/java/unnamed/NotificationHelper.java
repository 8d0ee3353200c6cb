/*
 * Static wrappers around single Android and java.nio calls: creating and configuring notification
 * channels, a notification builder, JobInfo.Builder battery and storage constraints, TextPaint
 * font variation settings, autofill importance on a TextInputLayout, and Files.write.
 * createRecordChannel and newRecordNotificationBuilder share the channel id "001", so the
 * builder's notifications go to that channel once it is registered with NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.text.TextPaint;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public abstract class NotificationHelper
{
	public static void makeLockscreenPrivate(NotificationChannel channel)
	{
		// 0 is Notification.VISIBILITY_PRIVATE, which hides the content of these notifications on
		// a secure lock screen.
		channel.setLockscreenVisibility(0);
	}
	
	public static Notification.Builder newRecordNotificationBuilder(Context recordService)
	{
		return new Notification.Builder(recordService, "001");
	}
	
	public static NotificationChannel createChatChannel()
	{
		// IMPORTANCE_HIGH lets the channel's notifications make sound and appear as heads-up
		// alerts.
		return new NotificationChannel("chat_messages", "Chat messages", NotificationManager.IMPORTANCE_HIGH);
	}
	
	public static void setChatChannelDescription(NotificationChannel channel)
	{
		channel.setDescription("Notifications about new chat messages");
	}
	
	public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean batteryNotLow)
	{
		builder.setRequiresBatteryNotLow(batteryNotLow);
	}
	
	public static void clearFontVariation(TextPaint paint)
	{
		// Passing null removes any variation settings set earlier.
		paint.setFontVariationSettings(null);
	}
	
	public static void setFontVariation(TextPaint paintFontVariation, String var)
	{
		paintFontVariation.setFontVariationSettings(var);
	}
	
	public static void markImportantForAutofill(TextInputLayout view)
	{
		// 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
		view.setImportantForAutofill(1);
	}
	
	public static void writeBytes(Path file, byte[] bytes, OpenOption[] options) throws IOException
	{
		// With an empty options array, Files.write creates the file or truncates an existing one.
		Files.write(file, bytes, options);
	}
	
	public static NotificationChannel createRecordChannel()
	{
		// With IMPORTANCE_NONE, notifications posted to this channel are not shown.
		return new NotificationChannel("001", "RecordChannel", NotificationManager.IMPORTANCE_NONE);
	}
	
	public static void setChannelBlueLight(NotificationChannel channel)
	{
		channel.setLightColor(-16776961);
	}
	
	public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean storageNotLow)
	{
		builder.setRequiresStorageNotLow(storageNotLow);
	}
}
