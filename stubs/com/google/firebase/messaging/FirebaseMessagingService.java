/*
 * Stand-in for the push-messaging library's FirebaseMessagingService (a server's service, not served
 * as a jar): a Service that hands each delivered message Intent to onMessageReceived. No tokens are
 * issued here, so onNewToken is never called.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.PushMessage;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The Intent's extras become the message's bundle.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        // Every start Intent becomes a message here; the library also handles new-token and
        // deleted-message events itself.
        onMessageReceived(new PushMessage(extras != null ? extras : new Bundle()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }
}
