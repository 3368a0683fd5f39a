// Stand-in for the Google Cloud Messaging client.
package com.google.android.gms.c;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    public static a_2 a(Context context) { return new a_2(); }

    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
