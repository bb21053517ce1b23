package app.di;

import com.google.gson.GsonBuilder;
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
    final GsonBuilder gsonBuilder = new GsonBuilder();

    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    final Object typeAdapter = new NotificationDeserializer();

    // Notifications are read through their own deserializer, which picks the typed payload.
    gsonBuilder.registerTypeAdapter(TypedNotification.class, typeAdapter);

    return gsonBuilder.create();
  }
}
