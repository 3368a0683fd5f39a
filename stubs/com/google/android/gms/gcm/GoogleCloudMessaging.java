// Stand-in for the Google Cloud Messaging client.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    /**
     * Fresh object each call; library reuses one.
     */
    public static GoogleCloudMessaging getInstance(Context context) { return new GoogleCloudMessaging(); }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
