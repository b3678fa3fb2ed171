/*
 * Records a voice introduction while showing a text to read, lets the user play it back, then
 * uploads the file through OssUtils and saves the returned name and recorded seconds through the
 * profile-modify endpoint. The CircleButtonView drives recording, stopping and trial playback. The
 * recorder and player callbacks post their view updates through cbv.post, so those updates run on
 * the main thread. allTime and mVoicePath carry state from recording to playback and upload. If
 * the cached profile has a voice, a top row plays it, or deletes it by sending an empty voice
 * name.
 */
package com.jaldaro.app.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.OssUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.jaldaro.app.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.jaldaro.app.view.CircleButtonView;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Records a voice introduction (reading the shown text aloud), plays it back and uploads it:
 * OSS, then /user/profile/modify with voice and voice_duration. The current voice is shown on top.
 */
public class VoiceintroduceActivity extends BaseActivity implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {

    @BindView(R.id.cbv)
    CircleButtonView cbv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_del_big)
    ImageView iv_del_big;
    @BindView(R.id.lvv_top)
    LineWaveVoiceView lvvTop;
    @BindView(R.id.iv_voice_del)
    ImageView ivVoiceDel;
    @BindView(R.id.ll_voice_history)
    LinearLayout llVoiceHistory;
    @BindView(R.id.ll_voice)
    LinearLayout llVoiceTop;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;
    @BindView(R.id.tv_text_content)
    EditText tv_text_content;
    @BindView(R.id.iv_mic)
    ImageView iv_mic;

    /**
     * Sample texts to read aloud. The exchange button cycles through them in order and wraps, for
     * example from index 2 back to 0.
     */
    private static final String[] TEXTS = {
            "你好，很高兴认识你。我喜欢旅行和美食，周末常去看电影，希望能遇到聊得来的你。",
            "嗨，我是一个爱笑的人，喜欢听歌和运动。如果你也喜欢，我们可以一起聊聊。",
            "生活不止眼前的忙碌，还有晚风和星空。愿意和我分享你今天的故事吗？"};
    /**
     * Recording limit handed to the recorder through setTimeLength at every recording start.
     */
    private static final int MAX_SECONDS = 30;
    private int textIndex;
    /**
     * Last elapsed time reported by the recorder. It is also the duration uploaded and the
     * starting point of the playback countdown.
     */
    private int allTime;
    /**
     * Path of the saved recording. It stays null until the recorder reports a file, is cleared by
     * the delete button, and upload refuses to run while it is empty.
     */
    private String mVoicePath;
    private MediaRecorderUtilsAmr mRecorder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_introduce;
    }

    @Override
    protected void init() {
        super.init();
        tv_text_content.setText(TEXTS[0]);
        tv_exchange.setOnClickListener(v -> {
            textIndex = (textIndex + 1) % TEXTS.length;
            tv_text_content.setText(TEXTS[textIndex]);
        });
        iv_back.setOnClickListener(v -> finish());
        showCurrentVoice();
        resetRecord();
        // Set up with a folder inside the app cache and the name introduce, with this activity
        // receiving the recorder callbacks.
        mRecorder = StateAudioObjUtils.getRecorderUtilsAmr(this)
                .init(getCacheDir() + "/voice", "introduce")
                .setOnMediaRecorderDisposeInterfa(this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        cbv.setOnStatusChangeListener(new CircleButtonView.OnButtonStatusChangeListener() {
            @Override
            public void onStart() {
                tv_time.setText("0s");
                tv_test.setText("录音中");
                mRecorder.setTimeLength(MAX_SECONDS);
                mRecorder.startRecord(mContext);
            }

            @Override
            public void onStop() {
                // When pauseRecord returns true, the recording is saved and offered for playback;
                // otherwise the controls are reset as if nothing had been recorded.
                if (mRecorder.pauseRecord()) {
                    mRecorder.saveRecord();
                    showRecorded();
                } else {
                    resetRecord();
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStartPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().play(mContext, mVoicePath);
                lvv.startPlay();
            }

            @Override
            public void onStopPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                lvv.stopPlay();
            }
        });
        iv_del_big.setOnClickListener(v -> {
            MediaPlayerUtils.getMediaPlayerUtils().stop();
            // Clearing the path is what makes upload refuse to run until a new recording is saved.
            mVoicePath = null;
            resetRecord();
        });
        iv_sub.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) upload();
        });
    }

    private void showCurrentVoice() {
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        LoginBean.UserInfoBean.VoiceBean voice = info == null ? null : info.getVoice();
        // Without a cached profile, a voice or a link, the whole history row is hidden and none of
        // its listeners are set.
        if (voice == null || TextUtils.isEmpty(voice.getLink())) {
            llVoiceHistory.setVisibility(View.GONE);
            return;
        }
        llVoiceHistory.setVisibility(View.VISIBLE);
        tvVoiceTime.setText(voice.getDuration() + "″");
        llVoiceTop.setOnClickListener(v -> {
            // A fresh listener is set on each tap before playing, so the top wave stops when
            // AudioUtil reports a stop.
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void onStop() {
                    lvvTop.stopPlay();
                }

                @Override
                public void onDuration(int duration) {
                }

                @Override
                public void haveWindowPermission(boolean haveWindowPermission) {
                }
            });
            lvvTop.startPlay();
            AudioUtil.getInstance().play(mContext, voice.getLink());
        });
        ivVoiceDel.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mContext, "确认删除语音介绍？");
            // Confirming deletion sends an empty voice name with duration 0; modifyVoice uses the
            // empty name only to choose its toast text.
            dialog.setOnSureListener(() -> modifyVoice("", 0));
            dialog.show();
        });
    }

    private void resetRecord() {
        // Puts the button back to state 0 and hides the playback wave and the delete and submit
        // controls, so only recording is offered.
        cbv.setCurState(0);
        lvv.stopPlay();
        lvv.setVisibility(View.GONE);
        iv_del_big.setVisibility(View.GONE);
        iv_sub.setVisibility(View.GONE);
        tv_test.setText("点击录音");
        tv_time.setText("0s");
    }

    private void showRecorded() {
        lvv.setVisibility(View.VISIBLE);
        iv_del_big.setVisibility(View.VISIBLE);
        iv_sub.setVisibility(View.VISIBLE);
        tv_test.setText("点击试听");
    }

    private void upload() {
        if (TextUtils.isEmpty(mVoicePath)) {
            ToastUtil.showToast("请先录制语音");
            return;
        }
        // Any trial playback is stopped before the upload starts.
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        showLoadingDialog();
        OssUtils.putOneVideo(mContext, mVoicePath, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                // The OSS object name and the last recorded length are saved together; for
                // example, a 12-second recording sends the name as voice and 12 as voice_duration.
                modifyVoice(name, allTime);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                ToastUtil.showToast("语音上传失败");
            }
        });
    }

    private void modifyVoice(String name, int duration) {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app.example/user/profile/modify")
                .params("voice", name)
                .params("voice_duration", duration)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        closeLoadingDialog();
                        if (response.body().data != null) {
                            Shareds.getInstance().setMyInfo(response.body().data);
                        }
                        // An empty name means the request removed the voice, so the toast reads
                        // 已删除; otherwise it reads 已提交审核. The screen closes either way.
                        ToastUtil.showToast(TextUtils.isEmpty(name) ? "已删除" : "已提交审核");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recording, the trial player and the history player when the screen is
        // destroyed.
        mRecorder.pauseRecord();
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
        AudioUtil.getInstance().stop();
    }

    @Override
    public void onMediaRecorderTime(int time) {
        allTime = time;
        // Recorder callbacks change views only inside cbv.post, so the text updates run on the
        // main thread.
        cbv.post(() -> tv_time.setText(time + "s"));
    }

    @Override
    public void onMediaRecorder100Time(int time) {
        cbv.post(() -> cbv.doInvalidate(time));
    }

    @Override
    public void onMediaRecorderError() {
    }

    @Override
    public void onMediaRecorderLengthTime(boolean tooShortTime) {
        // When the recorder reports its length limit, a recording that is too short is discarded
        // and the controls reset; otherwise it is saved and shown for playback. The recorder's
        // toast text appears in both cases.
        cbv.post(() -> {
            mRecorder.pauseRecord();
            if (tooShortTime) {
                resetRecord();
            } else {
                mRecorder.saveRecord();
                showRecorded();
            }
            ToastUtil.showToast(mRecorder.getToastText());
        });
    }

    @Override
    public void onMediaRecorderOK(File file) {
        mVoicePath = file.getPath();
        // State 2 is set once the file is ready, and onMediaPlayerOk returns the button to the
        // same state after playback.
        cbv.post(() -> cbv.setCurState(2));
    }

    @Override
    public void onMediaPlayerTime(int time) {
        // Counts down during playback; for example, a 12-second recording shows 8s after 4 seconds
        // have played.
        cbv.post(() -> tv_time.setText((allTime - time) + "s"));
    }

    @Override
    public void onMediaPlayerError() {
    }

    @Override
    public void onMediaPlayerOk() {
        cbv.post(() -> {
            lvv.stopPlay();
            cbv.setCurState(2);
        });
    }
}
