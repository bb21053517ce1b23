package app.di;

import com.sytazo.app.models.notifications.TypedNotification;
import com.sytazo.app.models.notifications.deserializer.NotificationDeserializer;

import app.inject.ValueProvider;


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
    final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();

    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    final Object typeAdapter = new NotificationDeserializer();

    // registers it as a deserializer (and as whatever else of Gson's adapter types it is)
    gsonBuilder.registerTypeAdapter(TypedNotification.class, typeAdapter);

    return gsonBuilder.create();
  }
}
