/*
 * Posts and cancels download notifications keyed by font ID and runs as a started service.
 * getInstance builds an instance tied to the application context for direct calls.
 * registerNotification posts and starts the service; when the service is destroyed, each download
 * stored in state 1 moves to state 2 and loses its notification.
 */
package com.dallaza.beautyfont.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dallaza.beautyfont.R;
import com.dallaza.beautyfont.SplashActivity;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.util.AppDBHelp;

/** Download notifications by font ID; stopping the service pauses running downloads. */
public class ApkNotific extends Service {

	public static ApkNotific getInstance(Context context) {
		ApkNotific notific = new ApkNotific();
		notific.attachBaseContext(context.getApplicationContext());
		return notific;
	}

	/** A tap on the notification brings the app back with this download. */
	public void registerNotification(Download download) {
		Intent intent = new Intent(this, SplashActivity.class).putExtra("download", download);
		// The font ID is both the notification id and the pending intent's request code, so each
		// font keeps one notification and intent; FLAG_UPDATE_CURRENT refreshes the extras when
		// the same font posts again.
		getSystemService(NotificationManager.class).notify(download.getFontID(),
				new Notification.Builder(this).setSmallIcon(R.drawable.icon)
				.setContentTitle(download.getLanguage().getLanguageChildList().get(0).getFontName())
				.setContentText(getString(R.string.downloading))
				.setContentIntent(PendingIntent.getActivity(this, download.getFontID(), intent,
						PendingIntent.FLAG_UPDATE_CURRENT)).build());
		startService(new Intent(this, ApkNotific.class));
	}

	public void cancelNotification(int fontID) {
		getSystemService(NotificationManager.class).cancel(fontID);
	}

	@Override
	public void onDestroy() {
		AppDBHelp db = AppDBHelp.getInstance(this);
		for (Download download : db.getDownloadByFontID(null, 1)) {
			download.setDownload_state(2);
			db.updateDownload(download);
			cancelNotification(download.getFontID());
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
