package com.jalrara.india;

import a0.b0_2;
import a0.v_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import p.b_2;

import rb.a0_2;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public final void d(a0_2 remoteMessage) {
        // Only messages whose s() is present with a non-null c produce a notification; all others
        // are dropped without any output.
        if (remoteMessage.s() != null && (remoteMessage.s().c != null ? Uri.parse(remoteMessage.s().c) : null) != null) {
            Bitmap bitmap = null;

            String imageUri = (remoteMessage.s().c != null ? Uri.parse(remoteMessage.s().c) : null).toString();

            // The image is fetched on the calling thread; any failure only logs, leaving bitmap
            // null so the notification still shows without a picture.
            try {
                URL url = new URL(imageUri);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String title = remoteMessage.s().a;
            String message = remoteMessage.s().b;

            // Build the data payload once, leaving out reserved keys
            if (remoteMessage.b == null) {
                b_2 data = new b_2<>();
                BaseBundle extras = remoteMessage.a;
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        String text = (String) value;
                        // Only String values are copied; keys starting with google. or gcm., and
                        // from, message_type and collapse_key, are left out.
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, text);
                        }
                    }
                }
                remoteMessage.b = data;
            }
            // A missing link key puts a null extra on the intent.
            String link = (String) remoteMessage.b.getOrDefault("link", null);

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("link", link);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);

            // This channel id must match the one created below.
            b0_2 notificationBuilder = new b0_2(getApplicationContext(), "notification_channel");

            notificationBuilder.s.icon = R.mipmap.ic_launcher_round;

            // Attach the loaded bitmap to the notification
            notificationBuilder.d(bitmap);
            v_2 bigPictureStyle = new v_2();
            IconCompat icon = null;
            if (bitmap != null) {
                icon = new IconCompat(1);
                icon.b = bitmap;
            }
            bigPictureStyle.b = icon;
            notificationBuilder.e(bigPictureStyle);

            notificationBuilder.c(Notification.FLAG_AUTO_CANCEL, true);
            // The pattern is in milliseconds and starts with a delay: wait 1000, vibrate 1000,
            // wait 1000, vibrate 1000, wait 1000.
            notificationBuilder.s.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.c(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.g = pendingIntent;
            notificationBuilder.e = b0_2.b(title);
            notificationBuilder.f = b0_2.b(message);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating one with the same id again on each message
            // is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

            // The fixed id 0 makes each new notification replace the previous one.
            notificationManager.notify(0, notificationBuilder.a());
        }
    }
}
