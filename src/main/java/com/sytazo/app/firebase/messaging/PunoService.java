package com.sytazo.app.firebase.messaging;

import api.DeviceTokenBody;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.di.AppComponent;

import logging.Logger;

import tokens.TokenStore;

import holder.ComponentHolder;

public class PunoService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log("puno in");
        // Only a message whose data map is non-empty and has no silent key is logged as classic.
        if (remoteMessage.getData().size() > 0 && !remoteMessage.getData().containsKey("silent")){
            Logger.log("puno classic");
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is saved locally before it is sent to the server, so it is kept even if
        // registration fails.
        TokenStore.save(getApplicationContext(), token);
        ((AppComponent) ComponentHolder.getComponent()).environment().apiClient().registerDeviceToken(new DeviceTokenBody(token));
        ((AppComponent) ComponentHolder.getComponent()).environment().sharedPref().setDeviceToken(token);
    }

}
