package de.pribetec.abauction.receivers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import de.pribetec.abauction.services.GCMService;

/**
 * Holds a wake lock from receipt until GCMService calls completeWakefulIntent, so the device stays
 * awake while the message is handled.
 */
public class GCMReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GCMService will handle the intent.
        startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(), GCMService.class.getName())));

        // Set the result code to Activity.RESULT_OK to let the
        // gms know that the message was processed successfully.
        setResultCode(Activity.RESULT_OK);
    }
}
