/*
 * Callback that receives a PushMessage once process() has tried to load its image.
 */
package de.pribetec.abauction;

public interface PushMessageListener {
    void onPushMessage(PushMessage pm);
}
