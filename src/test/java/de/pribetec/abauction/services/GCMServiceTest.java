/*
 * Robolectric tests that send a simulated GCM receive broadcast, run GCMService on the service
 * intent it starts, and check the notification it posts. They also check that the wake lock is
 * released and that tapping the notification opens a WebView on the pushed URL.
 */
package de.pribetec.abauction.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.webkit.*;
import de.pribetec.abauction.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GCMServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Every push carries id "7", which matches the notification id read at the end, so the result
     * is null when nothing was posted. Idling the main looper lets the broadcast start the service
     * before its intent is read.
     */
    Notification push(String key, String value) {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("id", "7").putExtra("message", "m").putExtra(key, value));
        ShadowLooper.idleMainLooper();
        Robolectric.setupService(GCMService.class).onHandleIntent(shadowOf(app).getNextStartedService());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
    }

    @Test
    public void pushes() throws Exception {
        push("url", "http://x").contentIntent.send();
        // Starts MainActivity from the intent fired by the notification's content intent and
        // checks that the WebView loaded the "url" extra.
        assertEquals("http://x", shadowOf((WebView) shadowOf(Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()).getContentView()).getLastLoadedUrl());
        assertTrue(push("image", "file:src/main/res/drawable/ab_push.png").extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushesWithoutNotificationOrImage() {
        // These message types post no notification, because the stub returns the "message_type"
        // extra as the type.
        assertNull(push("message_type", "send_error"));
        assertNull(push("message_type", "deleted_messages"));
        // A file: URL that cannot be opened leaves no picture, so big text is expected instead.
        assertTrue(push("image", "file:none").extras.containsKey(Notification.EXTRA_BIG_TEXT));
    }
}
