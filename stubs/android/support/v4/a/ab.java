// Stand-in for the support library's NotificationCompat.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ab {
    public interface n {}

    public static class b extends Notification.BigPictureStyle implements n {
        public void a(CharSequence text) { setSummaryText(text); }
        public void a(Bitmap picture) { bigPicture(picture); }
    }

    public static class c extends Notification.BigTextStyle implements n {
        public void a(CharSequence text) { bigText(text); }
    }

    public static class d extends Notification.Builder {
        public d(Context context) { super(context); }
        public void a(int icon) { setSmallIcon(icon); }
        public void a(n style) { setStyle((Notification.Style) style); }
        public void a(CharSequence title) { setContentTitle(title); }
        public void b(CharSequence text) { setContentText(text); }
        public void c(CharSequence ticker) { setTicker(ticker); }
        public void b(int priority) { setPriority(priority); }
        public void a(Uri sound) { setSound(sound); }
        public void a(PendingIntent intent) { setContentIntent(intent); }
        public Notification a() { return build(); }
    }
}
