// Stand-in for the support library's WakefulBroadcastReceiver.
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class f extends BroadcastReceiver {
    private static PowerManager.WakeLock lock;

    public static void a_(Context context, Intent intent) {
        if (lock == null || !lock.isHeld()) {
            lock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "f");
        }
        lock.acquire();
        context.startService(intent);
    }

    public static void a(Intent intent) {
        lock.release();
    }
}
