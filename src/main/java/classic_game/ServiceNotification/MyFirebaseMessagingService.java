/*
 * Turns each incoming Firebase message that carries a notification payload into a system
 * notification. The title and body come from that payload, and tapping the notification opens
 * LogoActivity. The channel is created on every message just before posting. Re-creating a channel
 * with an existing id does not add a duplicate.
 */
package classic_game.ServiceNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import classic_game.LogoActivity;

import com.gkl.coin.ricochet.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.XorDecoder;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage msg) {
        super.onMessageReceived(msg);
        // Data-only messages carry no notification payload.
        if (msg.getNotification() == null) return;
        // Tapping the notification launches LogoActivity.
        PendingIntent intent=PendingIntent.getActivity(this,0,new Intent(this, LogoActivity.class),0);
        // The channel id and name come from string resources, and maximum importance lets it show
        // as a heads-up alert.
        NotificationChannel channel=new NotificationChannel(getString(R.string.d_id_channel),getString(R.string.d_channel), NotificationManager.IMPORTANCE_MAX);
        Notification notification=new Notification.Builder(this)
                .setContentTitle(msg.getNotification().getTitle())
                .setContentText(msg.getNotification().getBody())
                .setContentIntent(intent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(XorDecoder.xorDecode(""))
                .build();
        NotificationManager notMan=(NotificationManager) getSystemService(XorDecoder.xorDecode(""));
        notMan.createNotificationChannel(channel);
        // The fixed id 1 makes each new message replace the previous notification instead of
        // stacking.
        notMan.notify(1,notification);
    }
}
