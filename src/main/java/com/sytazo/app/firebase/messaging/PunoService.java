package com.sytazo.app.firebase.messaging;


import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.di.AppComponent;

import logging.Logger;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.sytazo.app.application.CkApplication;
import com.sytazo.app.workers.RegisterTokenWorker;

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
        ((AppComponent) ComponentHolder.getComponent()).environment().sharedPref().setDeviceToken(token);
        // Sent by the same worker as at start (POST fcm-token/{token}), once the network is up.
        WorkManager.getInstance(getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(RegisterTokenWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(new Data.Builder().putString(CkApplication.KEY_FCM_TOKEN, token).build())
                .build());
    }

}
