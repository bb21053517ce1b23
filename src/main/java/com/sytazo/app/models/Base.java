/*
 * Abstract serializable base whose subclasses must turn their own fields into a key-value map
 * through toMap.
 */
package com.sytazo.app.models;

import java.io.Serializable;
import java.util.Map;

public abstract class Base implements Serializable {

    public abstract Map<String, Object> toMap();
}
