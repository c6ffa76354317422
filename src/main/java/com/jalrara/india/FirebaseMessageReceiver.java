/*
 * Turns a received push message that carries a notification image into a system notification. It
 * downloads the image, builds an intent that opens SplashActivity with the message's link, and
 * posts the result under a fixed id on a high-importance channel.
 */
package com.jalrara.india;

import com.google.firebase.messaging.RemoteMessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages whose notification carries an image URL produce a notification; all others
        // are dropped without any output.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getImageUrl() != null) {
            Bitmap bitmap = null;

            String imageUri = remoteMessage.getNotification().getImageUrl().toString();

            // The download runs inside this callback. Any failure, including a malformed URL, is
            // only printed, and the notification is still built with a null bitmap.
            try {
                URL url = new URL(imageUri);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    // decodeStream returns null when the bytes are not a decodable image;
                    // try-with-resources closes the stream either way.
                    bitmap = BitmapFactory.decodeStream(input);
                }
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            // The data payload leaves out reserved keys (google., gcm., from, message_type, collapse_key).
            // A missing link key puts a null extra on the intent.
            String link = remoteMessage.getData().get("link");

            Intent intent = new Intent(this, SplashActivity.class);
            // If SplashActivity is already in the task, the activities above it are cleared rather
            // than a new instance being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("link", link);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so the newest message's link wins. FLAG_IMMUTABLE supplies the mutability
            // flag that newer Android versions require.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);

            // Attach the loaded bitmap to the notification
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));

            notificationBuilder.setAutoCancel(true);
            // The values alternate between wait and vibrate times in milliseconds, starting with a
            // wait.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8.0 on, a notification must name an existing channel; this id matches
            // the one given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

            // A fixed id of 0 means each new message replaces the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
