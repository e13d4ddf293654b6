/*
 * Stores notifications in the default shared preferences under two kinds of keys: "Notifications"
 * holds the comma-joined id list, and "Notification.<id>" holds each notification as a Serializer
 * string. Reads rebuild the id list or deserialize one entry, while removal rewrites the list and
 * drops the entry in one edit.
 */
package com.norlanex.simpleandroidnotifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationPrefs {

    // Ids are stored as a comma-separated list; entries that fail to parse are skipped.
    public static List<Integer> getNotificationIds(Context context)
    {
        String intList;
        List<Integer> notifications;

        intList = PreferenceManager.getDefaultSharedPreferences(context).getString("Notifications", null);

        if (intList == null)
        {
            notifications = new ArrayList<>();
        }

        else
        {

            notifications = new ArrayList<>();
            // Each piece is parsed on its own, so "3,x,7" yields [3, 7].
            for (String i : intList.split(","))
            {
                try
                {
                    notifications.add(Integer.parseInt(i));
                }
                catch (NumberFormatException ex)
                {

                }
            }
        }

        return notifications;
    }

    // Returns null when no entry is stored or it cannot be deserialized.
    public static Notification getNotification(Context context, int id)
    {
        SharedPreferences prefs;
        Notification notification = null;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (!prefs.contains("Notification." + id))
        {

        }

        else
        {
            String notiString = prefs.getString("Notification." + id, null);
            try {
                // Any exception from deserializing or from the cast leaves notification null.
                notification = (Notification) Serializer.deserialize(notiString);
            }
            catch (Exception e) {

            }
        }

        return notification;
    }

    public static void removeNotification(Context context, int id)
    {
        List<Integer> notifications = getNotificationIds(context);

        // With no stored ids the method returns before editing, so the "Notification.<id>" entry
        // is kept as well.
        if (notifications.size() == 0)
        {
            return;
        }

        // Wrapping id in a list makes removeAll match by value and drop every copy, so [4, 9, 4]
        // without 4 becomes [9].
        notifications.removeAll(Arrays.asList(id));

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Notifications", TextUtils.join(",", notifications));
        editor.remove("Notification." + id);
        // Both changes share one editor, so apply writes them together in the background.
        editor.apply();
    }
}
