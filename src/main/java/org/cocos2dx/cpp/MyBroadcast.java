/*
 * Posts a local notification when its broadcast arrives, taking the id from the "number" extra,
 * the title from "tt" and the body from "msg". Tapping the notification opens AppActivity through
 * a PendingIntent whose request code equals the notification id. Because of that, each id keeps
 * its own intent, and reusing an id updates both the notification and its intent. On Android O and
 * later the notification is posted to the "channel_id" channel; earlier versions get default sound
 * and vibration instead.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

public class MyBroadcast extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		// The "number" extra must hold a decimal integer string; Integer.parseInt throws on a
		// missing or malformed value, and then no notification is posted.
		int notificationId = Integer.parseInt(intent.getStringExtra( "number" ));
		NotificationManager nm=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		// FLAG_UPDATE_CURRENT replaces the extras of any pending intent that already exists with
		// the same request code instead of creating a second one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, new Intent(context, AppActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			Notification.Builder mBuilder = new Notification.Builder(context, "channel_id");
			Log.d("Alarm", "### MyBroadcast ###");
			mBuilder.setSmallIcon(R.mipmap.ic_launcher_test) 
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setWhen(System.currentTimeMillis())
					.setContentTitle(intent.getStringExtra( "tt" ))
					.setContentText(intent.getStringExtra( "msg" ))
					.setStyle(new Notification.BigTextStyle().bigText(intent.getStringExtra( "msg" ))) 
					.setContentIntent(pendingIntent)
					.setAutoCancel(true);

			nm.notify(notificationId, mBuilder.build());
		}else{
			Notification.Builder mBuilder = new Notification.Builder(context);
			Log.d("Alarm", "### MyBroadcast ###");
			mBuilder.setSmallIcon(R.mipmap.ic_launcher_test)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setWhen(System.currentTimeMillis())
					.setContentTitle(intent.getStringExtra( "tt" ))
					.setContentText(intent.getStringExtra( "msg" ))
					.setStyle(new Notification.BigTextStyle().bigText(intent.getStringExtra( "msg" )))
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
					.setContentIntent(pendingIntent)
					.setAutoCancel(true);

			nm.notify(notificationId, mBuilder.build());
		}
	}
}
