/*
 * Wraps the extras Bundle of a push message and reads its id, title, message and URL from string
 * keys. process() first tries to load the optional picture, then passes the message to a listener.
 * Call process() before getImage() or hasImage(), because until then image is null.
 */
package de.pribetec.abauction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.net.URL;

public class PushMessage {
    private Bundle extras;
    private Bitmap image;

    public PushMessage(Bundle extras, Context context) {
        this.extras = extras;
    }

    /**
     * Integer.parseInt throws NumberFormatException if "id" is missing or not a number, for
     * example "7" gives 7 but "x" throws.
     */
    public int getId() { return Integer.parseInt(extras.getString("id")); }
    public String getTitle() { return extras.getString("title"); }
    public String getMessage() { return extras.getString("message"); }
    public String getUrl() { return extras.getString("url"); }
    public boolean hasUrl() { return getUrl() != null; }
    public Bitmap getImage() { return image; }
    public boolean hasImage() { return image != null; }

    public void process(PushMessageListener listener) {
        if(extras.containsKey("image")) {
            try {
                // This opens and reads the URL on the calling thread. decodeStream gives null for
                // data that is not an image, so hasImage() stays false.
                image = BitmapFactory.decodeStream(new URL(extras.getString("image")).openStream());
            } catch (IOException e) {
                // A failed download is only logged, and the message is still delivered without a
                // picture.
                Log.v("PushMessage", e.toString());
            }
        }
        listener.onPushMessage(this);
    }
}
