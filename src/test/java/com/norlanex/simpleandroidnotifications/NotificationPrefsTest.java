/*
 * Checks, under Robolectric, how NotificationPrefs reads and edits the default shared preferences:
 * a comma-separated id list under "Notifications" and per-id entries under "Notification.<id>"
 * holding Base64 text of a serialized Notification. Each test writes the preferences directly,
 * then calls NotificationPrefs and checks what it returns or leaves behind.
 */
package com.norlanex.simpleandroidnotifications;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void getNotificationIdsSkipsPartsThatDoNotParse()
    {
        // Nothing is stored yet, so the id list must be empty.
        assertTrue(NotificationPrefs.getNotificationIds(context).isEmpty());
        prefs.edit().putString("Notifications", "3,x,1").commit();
        // "3,x,1" must give [3, 1], with the unparsable "x" dropped and the stored order kept.
        assertEquals(Arrays.asList(3, 1), NotificationPrefs.getNotificationIds(context));
    }

    @Test
    public void removeNotificationDropsEveryCopyAndTheEntry()
    {
        // Id 2 is listed twice, so removal must drop both copies, leaving [5].
        prefs.edit().putString("Notifications", "2,5,2").putString("Notification.2", "x").commit();
        NotificationPrefs.removeNotification(context, 2);
        assertEquals(Arrays.asList(5), NotificationPrefs.getNotificationIds(context));
        assertFalse(prefs.contains("Notification.2"));
    }

    @Test
    public void getNotificationReadsTheStoredEntry() throws Exception
    {
        Notification notification = new Notification();
        notification.title = "Hello";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization plus Base64 DEFAULT, the format Serializer.deserialize reads back.
        new ObjectOutputStream(bytes).writeObject(notification);
        prefs.edit().putString("Notification.4", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                .putString("Notification.6", "not serialized").commit();
        assertEquals("Hello", NotificationPrefs.getNotification(context, 4).title);
        // Id 6 holds text that cannot be deserialized, and id 7 has no entry; both must yield
        // null.
        assertNull(NotificationPrefs.getNotification(context, 6));
        assertNull(NotificationPrefs.getNotification(context, 7));
    }
}
