package com.priverio.sensibillauth;

import java.io.Serializable;

/** Turns an object into the text a preference keeps, and back. */
public interface SerializablePreference {
    String serialize(Serializable value);

    Object deserialize(String value);
}
