/*
 * Turns a Wildfire IM sound message into a chat bubble whose width grows with the clip's duration
 * and whose icon animates during playback. The constructor keeps the raw message and, only when
 * its content is a SoundMessageContent, also keeps the sound content and send direction.
 * showMessage builds the view and installs a tap handler that either calls playAudio or stops
 * playback. playAudio registers this message as the listener of the shared AudioUtil player, then
 * plays a local file, the remote URL, or a server-authorized URL for received messages. startVoice
 * and stopVoice drive the animation and the isPlaying flag that the tap handler reads to choose
 * between play and stop.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.wildfirechat.message.MessageContentMediaType;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetAuthorizedMediaUrlCallback;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.PUtil;
import com.socks.library.KLog;

import java.io.File;

/**
 * 野火IM语音消息适配器
 * 封装语音消息的显示和播放逻辑
 */
public class WfVoiceMessage extends Message {

    /**
     * Stays false when the content is not a sound message, so such a message lays out as received.
     */
    private boolean isSelf = false;
    /**
     * Set only by startVoice and cleared only by stopVoice; the tap handler reads it to decide
     * whether a tap plays or stops.
     */
    private boolean isPlaying = false;

    /**
     * Frame animation taken from the play icon on each tap before playback; it is null until the
     * first tap, and startVoice and stopVoice do nothing while it is null.
     */
    private AnimationDrawable animationDrawable;
    private cn.wildfirechat.message.Message wildfireMessage;
    private SoundMessageContent soundContent;

    /**
     * A message with any other content type leaves soundContent null, and showMessage then logs
     * and draws nothing.
     */
    public WfVoiceMessage(cn.wildfirechat.message.Message wfMessage) {
        this.wildfireMessage = wfMessage;
        if (wfMessage.content instanceof SoundMessageContent) {
            this.soundContent = (SoundMessageContent) wfMessage.content;
            this.isSelf = wfMessage.direction == MessageDirection.Send;
        }
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    /**
     * Sets the error, sending and read views from the message status; a null message leaves them
     * untouched and a null status hides all three.
     */
    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        if (wildfireMessage == null)
            return;

        MessageStatus status = wildfireMessage.status;

        if (status == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case Sending: {
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
            }
                break;
            case Sent: {
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
            }
                break;
            // tv_read is not touched here, so it keeps whatever visibility the recycled holder
            // already had.
            case Readed: {
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                // 暂不显示已读状态
            }
                break;
            // Unlike the other cases, a failed send also hides leftPanel.
            case Send_Failure: {
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
            }
                break;
            default: {
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
            }
                break;
        }
    }

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }

    /**
     * A missing message or a missing status counts as not failed.
     */
    @Override
    public boolean isSendFail() {
        if (wildfireMessage == null || wildfireMessage.status == null) {
            return false;
        }
        return wildfireMessage.status == MessageStatus.Send_Failure;
    }

    /**
     * Width is 80dp for clips up to 5 seconds, then 1.5dp more per extra second: a 25-second clip
     * gives 80dp plus dip2px(30), about 110dp in all; matchConstraintMaxWidth is set to 240dp.
     */
    private void setFlVoiceLenght(Context context, ImageView iv_voice_bg, int lenght) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_voice_bg.getLayoutParams();
        if (lenght <= 5) {
            layoutParams.width = DensityUtils.dp2px(context, 80);
        } else {
            layoutParams.width = DensityUtils.dp2px(context, 80) + PUtil.dip2px(1.5f * (lenght - 5));
        }
        layoutParams.matchConstraintMaxWidth = DensityUtils.dp2px(context, 240);
        iv_voice_bg.setLayoutParams(layoutParams);
    }

    @Override
    public void showMessage(final ChatAdapter.ChatViewHolder holder, final Context context) {
        // 检查语音内容是否为空
        if (soundContent == null) {
            KLog.e("Message", "语音消息内容为空");
            return;
        }

        final cn.wildfirechat.message.Message wfMessage = wildfireMessage;
        // Falls back to the current time for the bubble time when the raw message is null.
        RelativeLayout baseView = setupWildfireMessageUI(holder, wfMessage, isSelf(),
                wfMessage != null ? wfMessage.serverTime : System.currentTimeMillis(),
                false, 0);

        final View view = LayoutInflater.from(context).inflate(R.layout.item_voice, null);
        final TextView tv_time = view.findViewById(R.id.tv_time);
        final ImageView iv_voice_bg = view.findViewById(R.id.iv_voice_bg);
        final ImageView right_start_voice = view.findViewById(R.id.right_start_voice);
        final TextView right_tv_time = view.findViewById(R.id.right_tv_time);
        final ImageView start_voice = view.findViewById(R.id.start_voice);

        // 获取语音时长
        final int duration = soundContent.getDuration();
        // Both time labels get the same text, so the branch below only has to pick which side is
        // shown.
        tv_time.setText(duration + "″");
        right_tv_time.setText(duration + "″");
        setFlVoiceLenght(context, iv_voice_bg, duration);

        if (isSelf()) {
            tv_time.setVisibility(View.GONE);
            start_voice.setVisibility(View.GONE);
            right_start_voice.setVisibility(View.VISIBLE);
            right_tv_time.setVisibility(View.VISIBLE);
            // Static icon shown until a tap swaps in the animated drawable.
            right_start_voice.setImageResource(R.drawable.chat_start_right_voice_three);
        } else {
            right_start_voice.setVisibility(View.GONE);
            right_tv_time.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            start_voice.setVisibility(View.VISIBLE);
            start_voice.setImageResource(com.jaldaro.app.R.drawable.chat_start_left_voice_three);
        }

        // Clears the earlier content of the reused holder before adding this bubble.
        baseView.removeAllViews();
        baseView.addView(view);

        // On play, the tap replaces the static icon with the animated drawable and stores it in
        // animationDrawable before playAudio runs, so startVoice has something to start; a tap
        // while playing stops both the animation and the player.
        view.setOnClickListener(v -> {
            if (!isPlaying) {
                if (isSelf()) {
                    right_start_voice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_start_right_voice));
                    animationDrawable = (AnimationDrawable) right_start_voice.getDrawable();
                } else {
                    start_voice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_start_left_voice));
                    animationDrawable = (AnimationDrawable) start_voice.getDrawable();
                }
                // 播放语音
                playAudio();
            } else {
                // 停止播放
                stopVoice();
                AudioUtil.getInstance().stop();
            }
        });

        showStatus(holder);
        KLog.d("Message", "野火IM语音消息显示成功");
    }

    /**
     * Tries the local file first if it exists on disk, then the remote URL. For received messages
     * with a positive messageUid, it first asks ChatManager for an authorized URL. Any exception
     * on this path is logged and playback is abandoned.
     */
    private void playAudio() {
        if (soundContent == null) {
            KLog.e("Message", "playAudio: soundContent为空");
            return;
        }

        // Stopping first runs the stop callback of the message whose listener is replaced below.
        AudioUtil.getInstance().stop();

        // The player is a singleton that holds one listener, so only the most recent message
        // receives onStop and permission events.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onStop() {
                stopVoice();
            }

            @Override
            public void haveWindowPermission(boolean isHavePermission) {
                if (isHavePermission) {
                    // The animation starts only when permission is granted.
                    startVoice();
                }
            }

            @Override
            public void onDuration(int duration) {
            }
        });

        // 优先使用本地缓存路径
        String localPath = soundContent.localPath;
        String remoteUrl = soundContent.remoteUrl;

        KLog.d("Message", "playAudio: localPath=" + localPath + ", remoteUrl=" + remoteUrl);

        try {
            // 如果本地文件存在，优先播放本地文件
            if (!TextUtils.isEmpty(localPath)) {
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    KLog.d("Message", "playAudio: 播放本地文件");
                    AudioUtil.getInstance().playLocal(MyApplication.getInstance(), localPath);
                    startVoice();
                    return;
                }
            }

            // 播放远程URL，对于对方发送的消息需要获取授权
            if (TextUtils.isEmpty(remoteUrl)) {
                KLog.e("Message", "playAudio: 无可播放的音频路径");
                return;
            }

            // 如果是自己发送的消息，直接播放URL
            if (isSelf() || wildfireMessage == null || wildfireMessage.messageUid <= 0) {
                playRemoteUrl(remoteUrl);
            } else {
                // 对方发送的消息，需要获取授权URL
                KLog.d("Message", "playAudio: 请求授权URL后播放");
                ChatManager.Instance().getAuthorizedMediaUrl(
                        wildfireMessage.messageUid,
                        MessageContentMediaType.VOICE,
                        remoteUrl,
                        new GetAuthorizedMediaUrlCallback() {
                            @Override
                            public void onSuccess(String authorizedUrl, String backupAuthorizedUrl) {
                                // The primary authorized URL is used first, the backup when the
                                // primary is empty, and the original URL when both are empty.
                                String urlToPlay = TextUtils.isEmpty(authorizedUrl) ? backupAuthorizedUrl : authorizedUrl;
                                if (TextUtils.isEmpty(urlToPlay)) {
                                    KLog.e("Message", "playAudio: 授权URL为空,改用原始URL");
                                    playRemoteUrl(remoteUrl);
                                } else {
                                    // 缓存授权URL到soundContent
                                    soundContent.remoteUrl = urlToPlay;
                                    KLog.d("Message", "playAudio: 播放授权URL=" + urlToPlay);
                                    AudioUtil.getInstance().playVoice(MyApplication.getInstance(), urlToPlay);
                                    startVoice();
                                }
                            }

                            @Override
                            public void onFail(int errorCode) {
                                KLog.e("Message", "playAudio: 获取授权URL失败, errorCode=" + errorCode);
                                // 失败时尝试使用原始URL播放
                                playRemoteUrl(remoteUrl);
                            }
                        });
            }
        } catch (Exception e) {
            KLog.e("Message", "playAudio异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shared by the direct and fallback paths; an empty URL only logs and leaves the animation
     * still.
     */
    private void playRemoteUrl(String remoteUrl) {
        if (TextUtils.isEmpty(remoteUrl)) {
            KLog.e("Message", "playRemoteUrl: 远程URL为空");
            return;
        }
        KLog.d("Message", "playRemoteUrl: 播放远程URL=" + remoteUrl);
        AudioUtil.getInstance().playVoice(MyApplication.getInstance(), remoteUrl);
        startVoice();
    }

    /**
     * Without an animation drawable, isPlaying also stays false, so the next tap tries to play
     * again.
     */
    private void startVoice() {
        if (animationDrawable != null) {
            isPlaying = true;
            animationDrawable.start();
        }
    }

    private void stopVoice() {
        if (animationDrawable != null) {
            isPlaying = false;
            animationDrawable.stop();
            // Parks the drawable on frame index 2 instead of the frame where the animation
            // stopped.
            animationDrawable.selectDrawable(2);
        }
    }
}
