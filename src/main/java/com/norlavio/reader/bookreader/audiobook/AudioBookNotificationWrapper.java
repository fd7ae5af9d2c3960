/*
 * Produces the one ongoing audiobook notification from a NotificationParam. It fills a custom
 * layout with the cover, chapter title and book name. Button icons are tinted by state, and the
 * click intents come from AudioBookHelper.getServiceIntent. Constructing the wrapper registers the
 * low-importance channel on Android O and later, and getNotification needs that channel. Every
 * sendNotification posts under id 1, replacing the previous notification.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.router.provider.DeepLinkRouter;
import com.norlavio.reader.baselib.utils.BitmapUtils;
import com.norlavio.reader.bookreader.R;

/**
 * Builds the playback notification. Its play/pause, previous, next and close buttons send commands
 * to AudioBookServices through PendingIntents.
 */
public class AudioBookNotificationWrapper extends ContextWrapper {
    /**
     * Channel id shared by channel creation and the O+ builder; the name and description are
     * labels shown in system settings.
     */
    public static final String CHANNEL_ID = "audio_book";
    private static final String CHANNEL_NAME = "有声书";
    private static final String CHANNEL_DESCRIPTION = "示例阅读有声书通知";

    /**
     * Creates the channel at construction time, so a wrapper must exist before anything is posted
     * on O and later.
     */
    public AudioBookNotificationWrapper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    /**
     * Creating a channel whose id already exists does not reset the settings it already has, so
     * building many wrappers leaves the first one's settings in place.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(CHANNEL_DESCRIPTION);
        channel.enableLights(true);
        // 1 is the value of Notification.VISIBILITY_PUBLIC, showing full content on the lock
        // screen.
        channel.setLockscreenVisibility(1);
        channel.setLightColor(Color.RED);
        channel.getGroup();
        channel.setBypassDnd(true);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager notificationManager;

    /**
     * Looks up the system service once and caches it.
     */
    private NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationCompat.Builder getNotification(NotificationParam param) {
        NotificationCompat.Builder build;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            build = new NotificationCompat.Builder(getApplicationContext(),
                    CHANNEL_ID);
        } else {
            // Before O there are no channels, so priority is set on the builder instead.
            build = new NotificationCompat.Builder(getApplicationContext());
            build.setPriority(Notification.PRIORITY_DEFAULT);
        }
        // Repeated updates during playback then replace the content without alerting again.
        build.setOnlyAlertOnce(true);
        build.setSmallIcon(R.mipmap.logo);
        build.setAutoCancel(false);

        // Tapping the notification opens the app through a deep link. The extra marks the launch
        // as coming from the audiobook, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // under request code 999.
        final Intent intent = DeepLinkRouter.getInstance().getDeepLinkIntent(this);
        intent.putExtra("toAudioBook", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 999, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        build.setContentIntent(pendingIntent);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.bookreader_notification_audiobook);
        if (param.cover != null) {
            remoteViews.setImageViewBitmap(R.id.iv_novel_cover, param.cover);
        }
        remoteViews.setTextViewText(R.id.tv_chapter_title, param.chapterTitle);
        remoteViews.setTextViewText(R.id.tv_book_name, param.bookName);
        Intent serviceIntent = AudioBookHelper.getInstance().getServiceIntent(this, AudioBookHelper.CMD_PLAY_PAUSE);
        // Request codes 1000 to 1003 keep the four service PendingIntents distinct. Intents that
        // differ only in extras would otherwise resolve to a single PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite its command.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 1000, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_start_pause, servicePendingIntent);
        // The play icon shows in every non-playing state listed here; any other state shows the
        // pause icon.
        if (param.status == TtsStatusEnum.PAUSE ||
                param.status == TtsStatusEnum.PAUSE_AUTO_RESUME
                || param.status == TtsStatusEnum.IDLE || param.status == TtsStatusEnum.PLAYING_ERROR || param.status == TtsStatusEnum.COMPLETE) {
            remoteViews.setImageViewResource(R.id.iv_start_pause, R.mipmap.bookreader_play);
        } else {
            remoteViews.setImageViewResource(R.id.iv_start_pause, R.mipmap.bookreader_pause);
        }
        Drawable preDrawable = ContextCompat.getDrawable(this, R.mipmap.bookreader_play_pre);
        // Disabled buttons get a tint with alpha 0x33 (51 of 255, about 20% opacity) instead of
        // the opaque 0xFF. They also get no click intent, so tapping them does nothing.
        if (param.hasPrev) {
            Intent servicePreIntent = AudioBookHelper.getInstance().getServiceIntent(this, AudioBookHelper.CMD_PREV);
            PendingIntent servicePrePendingIntent = PendingIntent.getService(this, 1001, servicePreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            preDrawable.setTint(0xFF707070);
            Bitmap preBitmap = BitmapUtils.drawable2Bitmap(preDrawable);
            remoteViews.setImageViewBitmap(R.id.iv_pre, preBitmap);
            remoteViews.setOnClickPendingIntent(R.id.iv_pre, servicePrePendingIntent);
        } else {
            preDrawable.setTint(0x33707070);
            Bitmap preBitmap = BitmapUtils.drawable2Bitmap(preDrawable);
            remoteViews.setImageViewBitmap(R.id.iv_pre, preBitmap);
        }
        Drawable nextDrawable = ContextCompat.getDrawable(this, R.mipmap.bookreader_play_next);
        if (param.hasNext) {
            Intent serviceNextIntent = AudioBookHelper.getInstance().getServiceIntent(this, AudioBookHelper.CMD_NEXT);
            PendingIntent serviceNextPendingIntent = PendingIntent.getService(this, 1002, serviceNextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.iv_next, serviceNextPendingIntent);
            nextDrawable.setTint(0xFF707070);
            Bitmap nextBitmap = BitmapUtils.drawable2Bitmap(nextDrawable);
            remoteViews.setImageViewBitmap(R.id.iv_next, nextBitmap);
        } else {
            nextDrawable.setTint(0x33707070);
            Bitmap nextBitmap = BitmapUtils.drawable2Bitmap(nextDrawable);
            remoteViews.setImageViewBitmap(R.id.iv_next, nextBitmap);
        }
        // Close is always enabled and sends CMD_CLOSE to the service.
        Intent serviceCloseIntent = AudioBookHelper.getInstance().getServiceIntent(this, AudioBookHelper.CMD_CLOSE);
        PendingIntent serviceClosePendingIntent = PendingIntent.getService(this, 1003, serviceCloseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, serviceClosePendingIntent);
        build.setCustomContentView(remoteViews);
        return build;
    }

    /**
     * Uses a fixed id of 1, so each call updates the same notification in place.
     */
    public void sendNotification(NotificationParam notificationParam) {
        NotificationCompat.Builder build = getNotification(notificationParam);
        getManager().notify(1, build.build());
    }
}
