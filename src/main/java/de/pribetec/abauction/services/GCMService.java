/*
 * Receives push intents handed over by GCMReceiver, sorts them by GCM message type, and turns
 * ordinary "gcm" messages into a PushMessage whose process call is given pushListener. The
 * listener builds and posts a notification that opens MainActivity with the push id and an
 * optional url as extras. The wake lock taken by the receiver's startWakefulService is released at
 * the end of onHandleIntent.
 */
package de.pribetec.abauction.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import de.pribetec.abauction.MainActivity;
import de.pribetec.abauction.R;
import de.pribetec.abauction.PushMessage;
import de.pribetec.abauction.PushMessageListener;
import de.pribetec.abauction.receivers.GCMReceiver;

/**
 * The Service recieve the GCMReceiver with push messages for the user
 */
public class GCMService extends IntentService {

    /**
     * IntentService needs a no-argument constructor; the string passed up names its worker thread.
     */
    public GCMService() {
        super("GcmIntentService");
    }

    /**
     * Passed to PushMessage.process in onHandleIntent; each call posts one notification keyed by
     * the message id.
     */
    private PushMessageListener pushListener = new PushMessageListener() {
        @Override
        public void onPushMessage(PushMessage pm) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder;
            mBuilder = new NotificationCompat.Builder(getApplicationContext());

            NotificationCompat.Style notStyle;
            // Messages with an image get the expanded picture layout with the text as summary; all
            // others get an expanded text layout.
            if(pm.hasImage()) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.setSummaryText(pm.getMessage());
                bigPictureStyle.bigPicture(pm.getImage());

                notStyle = bigPictureStyle;
            } else {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(pm.getMessage());

                notStyle = bigTextStyle;
            }

            // Prepare intent which is triggered if the
            // notification is selected
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // The same id also serves as the PendingIntent request code and the notification id
            // below.
            intent.putExtra("pushID", pm.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.v("GCMService", "Start to show Notification");

            if(pm.hasUrl()) {
                Log.v("GCMService", "URL for Notification: " + pm.getUrl());
                intent.putExtra("url", pm.getUrl());
            }

            // Intent matching ignores extras, so the per-message request code keeps each message's
            // url and pushID from being folded into another message's PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), pm.getId(), intent, 0);

            mBuilder.setSmallIcon(R.drawable.ab_push);
            mBuilder.setStyle(notStyle);
            mBuilder.setContentTitle(pm.getTitle());
            mBuilder.setContentText(pm.getMessage());
            mBuilder.setTicker(pm.getMessage());
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setContentIntent(pIntent);

            Notification notification = mBuilder.build();
            // Auto-cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // A later message with the same id replaces this notification instead of adding a
            // second one.
            notificationManager.notify(pm.getId(), notification);
        }
    };

    /**
     * Handle the received data
     * @param intent Intent data form the GCM with all infos from the server
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Empty extras are skipped, as are message types other than the three checked.
        if (!extras.isEmpty()) {
            if ("send_error".equals(messageType)) {
                Log.v("[GCMService]", "Send error: " + extras.toString());
            } else if ("deleted_messages".equals(messageType)) {
                Log.v("[GCMService]", "Deleted messages on server: " + extras.toString());
            } else if ("gcm".equals(messageType)) {
                Log.v("[GCMService]", "Received PushMessage");
                PushMessage pm = new PushMessage(extras, getApplicationContext());
                pm.process(pushListener);
            }
        }
        // Releases the wake lock only after processing, so the device stays awake while the
        // notification is built.
        GCMReceiver.completeWakefulIntent(intent);
    }
}
