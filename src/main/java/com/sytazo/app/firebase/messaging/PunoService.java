package com.sytazo.app.firebase.messaging;

import api.DeviceTokenBody;

import collection.SimpleMap;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di.AppComponent;

import logging.Logger;

import messaging.FacetsZipper;

import tokens.TokenStore;

import app.util.ViewUtils;

public class PunoService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(FacetsZipper remoteMessage) {
        Logger.log("puno in");
        // Only a message whose data map is non-empty and has no silent key is logged as classic.
        if (((SimpleMap) remoteMessage . getData()).size > 0 && !((SimpleMap) remoteMessage . getData()).containsKey("silent")){
            Logger.log("puno classic");
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is saved locally before it is sent to the server, so it is kept even if
        // registration fails.
        TokenStore.save(getApplicationContext(), token);
        ((AppComponent) ViewUtils.getComponent()).environment().apiClient().registerDeviceToken(new DeviceTokenBody(token));
        ((AppComponent) ViewUtils.getComponent()).environment().sharedPref().setDeviceToken(token);
    }

}
