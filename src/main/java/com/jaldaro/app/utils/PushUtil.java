/*
 * Builds and posts local notifications for incoming IM messages and incoming calls through one
 * eagerly created singleton. PushNotify first drops messages that are null, sent by the current
 * user, or arriving while certain screens are in front. It then picks the title, text and intent
 * extras by message type and registers the high-importance channel. Finally it posts either a
 * plain notification or, when the sender has a stored avatar, a custom layout once Glide has
 * loaded it. Each notification takes a new id from the shared pushId counter, so earlier ones are
 * not replaced, and callNotify clears all notifications before posting a full-screen call alert.
 */
package com.jaldaro.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.message.OfficialMessageBean;
import com.jaldaro.app.bean.message.PushMessage;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.socks.library.KLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class PushUtil {

    private static final String TAG = "PushUtil";

    /**
     * Counter for notification ids and PendingIntent request codes; it starts at 1 and is
     * incremented before each use, so the first notification gets id 2.
     */
    private int pushId;

    private PushUtil() {
        pushId = 1;
    }

    private static PushUtil instance = new PushUtil();

    /**
     * All callers share this one instance and therefore one pushId counter.
     */
    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * 发送push消息
     *
     * @param message
     */
    public void PushNotify(Message message) {
        String appName = MyApplication.getInstance().getResources().getString(R.string.app_name);
        KLog.d("  appName -->> "+appName);
        // Logs the front activity name before the null check below, so this runs on every call.
        KLog.d("PushUtil ", Foreground.get().getCurActivityClassName());
        if(message == null){
            return;
        }
        // A message whose sender equals the logged-in Rong user produces no notification.
        if(message.getSenderUserId()!=null&&message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())){
            return;
        }
        // Suppression applies only in the foreground; in the background every remaining message is
        // shown.
        if (Foreground.get().isForeground()) { //在前台
            KLog.d(TAG," 在前台 -->> ");
            if (Foreground.get().getCurActivity() instanceof MainActivity) { //MainActivity
                // On MainActivity the notification is skipped only when isMsgIndex() is true;
                // otherwise it is still posted.
                if (((MainActivity) Foreground.get().getCurActivity()).isMsgIndex()) {
                    return;
                }
            } else if (Foreground.get().getCurActivity() instanceof ChatActivity) {  //聊天页不弹通知
                ChatActivity currentChatActivity = (ChatActivity) Foreground.get().getCurActivity();
                // Only a message from the conversation currently open is suppressed; a message
                // from another account still notifies.
                if (message.getTargetId() != null && message.getTargetId().equals(currentChatActivity.getIm_account())) {
                    return;
                }
            } else if (Foreground.get().getCurActivity() instanceof UserDetailNewActivity) {  // 不弹通知
                return;
            } else if (Foreground.get().getCurActivity() instanceof SoundCallActivity) {  // 不弹通知
                return;
            } else if (Foreground.get().getCurActivity() instanceof VideoCallActivity) {  // 不弹通知
                return;
            }
        }else {
            KLog.d(TAG," 不在前台 -->> ");
        }
        NotificationCompat.Builder mBuilder;
        // The channel id is the package name, matching the channel registered below on API 26+, so
        // the two must stay the same.
        mBuilder = new NotificationCompat.Builder(MyApplication.getInstance(), AppUtils.getAppPackageName());
        // Every message notification opens MainActivity; the extras added below carry the push
        // payload or the conversation target.
        Intent notificationIntent = new Intent(MyApplication.getInstance(), MainActivity.class);
        String pushTitle = "";
        String pushContent = "";
        String pushUrl = "";
        // Messages with object name VC:PUSH_MSG are cast to PushMessage and put on the intent
        // whole; they never set an avatar, so they always take the plain path.
        if (message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) { //PushMessage
            PushMessage pushMessage = (PushMessage) message.getContent();
            pushTitle = pushMessage.getPush_title();
            pushContent = pushMessage.getPush_content();
            notificationIntent.putExtra("push_message", pushMessage);
        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) { //SYSTEM
            if(message.getContent() instanceof TextMessage){
                TextMessage textMessage = (TextMessage)message.getContent();
                if(!TextUtils.isEmpty(textMessage.getExtra())){
                    pushTitle = textMessage.getExtra();
                }else{
                    pushTitle = appName;
                }
            }else if(message.getContent() instanceof OfficialMessageBean){
                pushTitle = "您有一条新的官方消息";
            }else{
                pushTitle = appName;
            }
        } else { // 单聊
            // For other conversations, the text is a summary of the content, and the title and
            // avatar come from the local conversation row keyed by sender id. With no row, the app
            // name is used and no avatar is loaded.
            pushContent = IMUtil.getMsgSummary(message.getContent(), false, true);
            notificationIntent.putExtra("identify", message.getTargetId());
            ConversationBean dbBean = DbManager.getInstance().getConversationDataDao().queryOne(message.getSenderUserId());
            if (dbBean != null) {
                pushTitle = dbBean.getNick_name();
                pushUrl = dbBean.getAvatar();
            } else {
                pushTitle = appName;
            }
        }
        // Fetched before the avatar branch so that both Glide callbacks and the plain path post
        // through the same manager.
        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so this can run
            // for every message.
            NotificationChannel mChannel = new NotificationChannel(AppUtils.getAppPackageName(), appName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // With an avatar the notification is posted asynchronously once Glide delivers the bitmap;
        // if the load fails, it is posted without the avatar.
        if (!TextUtils.isEmpty(pushUrl)) {
            // Copied into effectively final locals so the anonymous Glide target can read them.
            String finalPushTitle = pushTitle;
            String finalPushContent = pushContent;
            // CircleCrop makes the avatar round before it is placed into the custom layout.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            // 先加载圆形头像，再发出带自定义布局的通知
            Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .apply(options)
                    .load(pushUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The request code is the new pushId, so each notification keeps its own
                    // PendingIntent and extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), ++pushId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // This path also sets the custom RemoteViews from getContentBigView, which
                    // shows the title, the HTML-rendered text and the round avatar.
                    mBuilder.setContentTitle(finalPushTitle)
                            .setContentText(finalPushContent)
                            .setContentIntent(pendingIntent)
                            .setTicker(finalPushTitle + ":" + finalPushContent)//通知首次出现在通知栏，带上升动画效果的
                            .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContent(getContentBigView(finalPushTitle,finalPushContent, resource))
                            .setSmallIcon(R.mipmap.icon_app_logo);
                    Notification notification = mBuilder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动移除
                    // Uses the pushId just taken for the request code.
                    mNotificationManager.notify(pushId, notification);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Builds the same notification as the plain path, so a failed avatar load
                    // still notifies the user, just without the custom layout.
                    PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), ++pushId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(finalPushTitle)
                            .setContentText(finalPushContent)
                            .setContentIntent(pendingIntent)
                            .setTicker(finalPushTitle + ":" + finalPushContent)
                            .setWhen(System.currentTimeMillis())
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setSmallIcon(R.mipmap.icon_app_logo);
                    Notification notification = mBuilder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动移除
                    mNotificationManager.notify(pushId, notification);
                }

                // Nothing is posted if the request is cleared without delivering a result.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), ++pushId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentTitle(pushTitle)
                    .setContentText(pushContent)
                    .setContentIntent(pendingIntent)
                    .setTicker(pushTitle + ":" + pushContent)//通知首次出现在通知栏，带上升动画效果的
                    .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.icon_app_logo);
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动移除
            // Uses the pushId just taken for the request code.
            mNotificationManager.notify(pushId, notification);
        }
        // Runs right after the Glide request starts, so on the avatar path the screen may wake
        // before the notification is posted.
        wakeUpScreen(MyApplication.getInstance());
    }

    /**
     * 得到自定义的contentView
     **/
    private RemoteViews getContentBigView(String title, String content, Bitmap bitmap) {
        // 创建一个RemoteViews布局.xml的包名，单个列表的布局文件
        RemoteViews contentBigView = new RemoteViews(MyApplication.getInstance().getPackageName(), R.layout.view_baig_notify);
        contentBigView.setTextViewText(R.id.tv_name, title);
        // Content is parsed as HTML, so markup in the summary is rendered; null content shows as
        // empty text.
        contentBigView.setTextViewText(R.id.tv_content, content != null ? Html.fromHtml(content) : "");
        contentBigView.setImageViewBitmap(R.id.iv_head, bitmap);
        return contentBigView;
    }


    /**
     * 屏幕唤醒
     *
     * @param context
     */
    private void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        // Acts only while the device is not interactive. ACQUIRE_CAUSES_WAKEUP turns the screen on
        // when the lock is taken, and ON_AFTER_RELEASE keeps it lit briefly after the release that
        // follows.
        if (!pm.isInteractive()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);
            wl.release();
        }
    }

    public void reset() {
        NotificationManager notificationManager = (NotificationManager)MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager!=null) {
            // Cancels every notification this app has posted, message notifications included, not
            // only call alerts.
            notificationManager.cancelAll();
        }
    }

    /**
     * 来电通知
     */
    public void callNotify(Class<?> cls) {
        // Call alerts are posted only while the app is in the background.
        if (Foreground.get().isForeground()) { //在前台
            return;
        }
        // Clears older message notifications so that the call alert stands alone.
        reset();
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = MyApplication.getInstance().getResources().getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(AppUtils.getAppPackageName(), appName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(MyApplication.getInstance(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is fixed, so repeated calls share one PendingIntent, and
        // FLAG_UPDATE_CURRENT swaps in the latest target activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Maximum priority, the call category and the full-screen intent ask the system to bring
        // up the call screen directly rather than only show an alert.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), AppUtils.getAppPackageName())
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setContentTitle(MyApplication.getInstance().getResources().getString(R.string.app_name))
                .setContentText("你有新的来电了,点击立即接听~")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true);
        // The id comes from the same counter as message notifications, so a call alert never
        // overwrites one of them.
        pushId++;
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动移除
        notificationManager.notify(pushId, notification);
        wakeUpScreen(MyApplication.getInstance());
    }

}
