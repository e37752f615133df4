package com.brinora.utils;

import com.brinora.data.database.DatabaseConnectionHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the app's push messages: each one's data (the columns of a notification, see
 * NotificationModel) is kept in the app's database, where the notification list reads it.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            new DatabaseConnectionHelper(getApplicationContext()).insertNotification(message.getData());
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
