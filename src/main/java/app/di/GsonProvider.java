package app.di;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.sytazo.app.models.notifications.TypedNotification;
import com.sytazo.app.models.notifications.deserializer.NotificationDeserializer;

import app.inject.ValueProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GsonProvider implements ValueProvider {

  // Shared instance of this provider.
  public static final class Holder {
    /**
     * Class initialization runs once, so only one provider instance is ever created, on first use.
     */
    public static final GsonProvider INSTANCE = new GsonProvider();
  }

  @Override
  public Object get() {

    // A new builder is created on every call, so nothing built here is shared between calls.
    final com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();

    gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ssZ";
    final Object typeAdapter = new NotificationDeserializer();

    boolean isSerializer = typeAdapter instanceof com.google.gson.m_2;
    if (typeAdapter instanceof com.google.gson.e_2) {
      gsonBuilder.d.put(TypedNotification.class, (com.google.gson.e_2) typeAdapter);
    }

    final ArrayList list = gsonBuilder.e;
    list.add(TreeTypeAdapter.d(TypeToken.get((Type)TypedNotification.class), typeAdapter));
    if (typeAdapter instanceof TypeAdapter) {
      list.add(TypeAdapters.a(TypeToken.get((Type)TypedNotification.class), (TypeAdapter)typeAdapter));
    }

    return gsonBuilder.a();
  }
}
