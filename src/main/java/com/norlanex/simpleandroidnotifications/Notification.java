package com.norlanex.simpleandroidnotifications;

import java.io.Serializable;

// A stored notification's content, kept in the preferences through Serializer.
public class Notification implements Serializable {

    public String title;
    public String text;
}
