/*
 * Receives Firebase Cloud Messaging messages, and its onMessageReceived override takes no action
 * on them.
 */
package lordafen.com.pv.serv;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
