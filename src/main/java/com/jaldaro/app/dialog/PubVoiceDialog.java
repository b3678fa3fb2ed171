/*
 * Bottom-anchored, full-width dialog that records a voice clip with a round button and plays it
 * back. The user then deletes the clip or submits its length and path to a PubVoiceSub.
 * CircleButtonView events start and stop recording and playback. The shared recorder and player
 * report back through the two listener interfaces, and each callback posts its view changes
 * through cbv. allTime holds the latest recorder time and mVoicePath the saved file; both are read
 * during playback and on submit. Any dismissal runs resetVoice, which pauses the recorder and
 * stops and empties the player.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.jaldaro.app.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.jaldaro.app.view.CircleButtonView;
import com.jaldaro.app.view.LineWaveVoiceView;

import java.io.File;

public class PubVoiceDialog extends AlertDialog implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {

    private View view;
    private CircleButtonView cbv;//圆形按钮
    private TextView tv_time_bottom;
    private ImageView iv_del_big;//删除按钮
    private ImageView iv_sub;//提交按钮
    private TextView tv_test;
    private LineWaveVoiceView lvv;//语音波长
    /**
     * Receives the finished clip; it is called only from the submit button.
     */
    private PubVoiceSub pubVoiceSub;

    /**
     * Last time reported by the recorder; used both as the submitted length and as the starting
     * value of the playback countdown.
     */
    private int allTime;
    private MediaRecorderUtilsAmr mMediaRecorderUtils;
    //语音文件路径
    private String mVoicePath;
    private final String FILENAME = "moyuvoice";
    private static final String FILEVOICE = "moyu/voice";

    public PubVoiceDialog(Context context, PubVoiceSub pubVoiceSub) {
        super(context, R.style.CustomDialogStyle2);
        this.pubVoiceSub = pubVoiceSub;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pub_voice, null);
        cbv = (CircleButtonView) view.findViewById(R.id.cbv);
        tv_time_bottom = (TextView) view.findViewById(R.id.tv_time_bottom);
        iv_del_big = (ImageView) view.findViewById(R.id.iv_del_big);
        iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
        tv_test = view.findViewById(R.id.tv_test);
        lvv = (LineWaveVoiceView) view.findViewById(R.id.lvv);
        iv_del_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion asks for confirmation first; choosing cancel leaves the recording and
                // this dialog unchanged.
                CommonDialog cdg = new CommonDialog(context, "确认删除录音？");
                cdg.setOkText("确定");
                cdg.setCancelText("手滑了");
                cdg.setOnSureListener(new CommonDialog.OnSureListener() {

                    @Override
                    public void onClickOk() {
                        lvv.stopPlay();
                        lvv.setVisibility(View.GONE);
                        iv_del_big.setVisibility(View.GONE);
                        iv_sub.setVisibility(View.GONE);
                        tv_test.setText("点击录音");
                        tv_time_bottom.setText("0s");
                        // Returns the views and the round button to state 0, the same reset that
                        // submit performs.
                        cbv.setCurState(0);

                        MediaPlayerUtils.getMediaPlayerUtils().stop();
                        MediaPlayerUtils.getMediaPlayerUtils().empty();
                        // Calls AlertDialog.dismiss directly; the dismiss listener registered in
                        // onCreate then runs resetVoice.
                        superDismiss();
                    }
                });
                cdg.show();

            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvv.stopPlay();
                lvv.setVisibility(View.GONE);
                iv_del_big.setVisibility(View.GONE);
                iv_sub.setVisibility(View.GONE);
                tv_test.setText("点击录音");
                tv_time_bottom.setText("0s");
                cbv.setCurState(0);
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                // The views and player are reset before this callback, but allTime and mVoicePath
                // still hold the last recording when sub receives them.
                PubVoiceDialog.this.pubVoiceSub.sub(allTime, mVoicePath);
                dismiss();
            }
        });

        // The recorder writes the file "moyuvoice" under cacheDir/moyu/voice. The recorder and the
        // player are shared instances; this dialog is their listener while shown.
        mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(context)
                .init(getPath(context, FILEVOICE), FILENAME)
                .setOnMediaRecorderDisposeInterfa(this);

        cbv.setOnStatusChangeListener(new CircleButtonView.OnButtonStatusChangeListener() {

            @Override
            public void onStart() {
                tv_time_bottom.setVisibility(View.VISIBLE);
                tv_time_bottom.setText("0s");
                tv_test.setVisibility(View.INVISIBLE);
                // Sets the limit of 15 on the shared recorder right before each recording starts.
                mMediaRecorderUtils.setTimeLength(15);
                mMediaRecorderUtils.startRecord(context);
            }

            @Override
            public void onStop() {
                // The result of pauseRecord decides the outcome: true shows the preview, delete
                // and submit controls and saves the file; false returns the button to state 0 and
                // keeps no clip.
                if (mMediaRecorderUtils.pauseRecord()) {
                    lvv.setVisibility(View.VISIBLE);
                    iv_del_big.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);
                    tv_test.setVisibility(View.VISIBLE);
                    tv_test.setText("点击试听");
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                    mMediaRecorderUtils.saveRecord();
                } else {
                    cbv.setCurState(0);
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onProgress(int allLengt) {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStartPlay() {
                // Plays the path that onMediaRecorderOK last stored; it stays null until a save
                // has reported back.
                MediaPlayerUtils.getMediaPlayerUtils().play(context, mVoicePath);
                tv_time_bottom.setVisibility(View.VISIBLE);
                tv_test.setVisibility(View.INVISIBLE);
                tv_time_bottom.setText("0s");
                lvv.startPlay();
            }

            @Override
            public void onStopPlay() {
                Log.e("info", "onStopPlay  onStopPlay");
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                lvv.stopPlay();
            }
        });

    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are set in onStart and cleared in onStop, so the shared recorder and player
        // only call into this dialog while it is showing.
        mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(null);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
    }

    /**
     * Joins cacheDir and the name with "/", giving <cacheDir>/moyu/voice for FILEVOICE.
     */
    private String getPath(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getCacheDir());
        stringBuilder.append("/");
        stringBuilder.append(fileName);
        return stringBuilder.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Registered in onCreate so it runs for dismiss(), superDismiss() and any other way the
        // dialog closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetVoice();
            }
        });
    }

    public void resetVoice() {
        mMediaRecorderUtils.pauseRecord();
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }

    private void init() {
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full display width combined with bottom gravity pins the dialog to the bottom edge of
        // the screen.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;//宽
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
    }


    @Override
    public void onMediaRecorderTime(int time) {
        // Stored on the thread that delivers the callback; only the label update is posted through
        // cbv.
        allTime = time;
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_time_bottom != null) {
                        tv_time_bottom.setText(time + "s");
                    }
                }
            });
        }
    }

    @Override
    public void onMediaRecorder100Time(int time) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Passes the fine-grained time to the button so it can redraw its progress.
                cbv.doInvalidate(time);
            }
        });
    }

    @Override
    public void onMediaRecorderError() {

    }

    @Override
    public void onMediaRecorderLengthTime(boolean isShort) {
        // Repeats what a successful stop does: shows the preview, delete and submit controls,
        // pauses and saves the recording, then shows the recorder's toast text.
        cbv.post(new Runnable() {
            @Override
            public void run() {
                iv_del_big.setVisibility(View.VISIBLE);
                iv_sub.setVisibility(View.VISIBLE);
                tv_test.setVisibility(View.VISIBLE);
                tv_test.setText("点击试听");
                tv_time_bottom.setVisibility(View.INVISIBLE);
                mMediaRecorderUtils.pauseRecord();
                mMediaRecorderUtils.saveRecord();
                ToastUtil.showToast(mMediaRecorderUtils.getToastText());
            }
        });
    }

    @Override
    public void onMediaRecorderOK(File file) {
        // The path is stored before the post, so submit and playback can use it as soon as this
        // method returns.
        mVoicePath = file.getPath();
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Moves the button to state 2, the same state that onMediaPlayerOk restores when
                // playback ends.
                cbv.setCurState(2);
                lvv.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onMediaPlayerTime(int time) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Counts down from the recorded length; 12 recorded and 5 played shows "7s".
                tv_time_bottom.setText((allTime - time) + "s");
            }
        });
    }

    @Override
    public void onMediaPlayerError() {

    }

    @Override
    public void onMediaPlayerOk() {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                lvv.stopPlay();
                cbv.setCurState(2);
            }
        });
    }

    /**
     * Implemented by the caller to receive the clip's recorded time and file path when the user
     * submits.
     */
    public interface PubVoiceSub {
        void sub(int time, String mVoicePath);
    }
}
