package com.norlanex.simpleandroidnotifications;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class Serializer {

    // Reads back an object stored as Base64 text of its Java serialization.
    public static Object deserialize(String string) throws Exception
    {
        return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(string, Base64.DEFAULT))).readObject();
    }
}
