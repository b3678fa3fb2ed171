/*
 * Implements the chat screen's input bar as a custom RelativeLayout: text entry with emoji,
 * press-and-hold voice recording, and buttons for image, video, gifts, voice and video calls and
 * quick replies, plus a countdown banner for a reply reward. updateView works as the panel state
 * machine: it switches between soft keyboard, emoji panel and voice panel, changing the window's
 * soft input mode so the layout does not jump. Sending and calling are delegated to the ChatView
 * set by setChatView. The host must call that setter, setActivity, setFragmentManager,
 * setImAccount (before setChatBean), setQuickBean and setVocieRecordView before the matching
 * controls are used. The recorder reports progress and results back through the implemented
 * callback interfaces, and release stops the countdown and the recorder.
 */
package com.jaldaro.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.db.GirlMsgRewardBean;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.bean.message.ChatBean;
import com.jaldaro.app.bean.message.ChatLockBean;
import com.jaldaro.app.bean.message.FreeTelTicket;
import com.jaldaro.app.bean.message.QuickTextBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.FreeTelVideoDialog;
import com.jaldaro.app.dialog.HeartNoteDialog;
import com.jaldaro.app.dialog.QuickTopicDialog;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.gift.fragment.GiftDialog;
import com.jaldaro.app.ui.message.IView.ChatView;
import com.jaldaro.app.ui.message.fragment.EmojiFragment0;
import com.jaldaro.app.utils.AppUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.PUtil;
import com.jaldaro.app.utils.SharedsOtherInfo;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.audio.AudioFocusHelper;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.jaldaro.app.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.jaldaro.app.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.jaldaro.app.view.popwindow.VoiceAndVideoPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.vanniktech.emoji.EmojiEditText;

import java.io.File;

/**
 * Implements TextWatcher for the input field and OnClickListener for the buttons wired in
 * initView. It also implements the recorder and player callback interfaces, so recording time and
 * finished files arrive directly in this view.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener
        , MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {

    private static final String TAG = "ChatInput";
    /**
     * Request code sent with both the microphone and the storage permission requests. The grant
     * result is delivered to the host activity's permission callback, not to this view.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * input modes
     */
    public enum InputMode {
        /**
         * Only TEXT, VOICE, EMOTICON and NONE are ever stored in inputMode. GFTS only forwards to
         * chatView.showGifsView and leaves the stored mode unchanged.
         */
        TEXT, VOICE, EMOTICON, GFTS, NONE
    }

    //改变emoji
    private boolean isInitEmojiViewPage; //判断是否已经初始化emoji数据
    private ViewPager vp_emoji; //显示emoji的ViewPager

    private FragmentActivity mActivity;
    private ChatView chatView;
    private EmojiEditText editText;
    private View ivSend;
    private View btnEmotion;
    private ConstraintLayout btnImage;

    /**
     * Read by updateView to decide whether asking for the mode that is already active closes that
     * panel. The voice button also reads it to toggle between VOICE and TEXT.
     */
    private InputMode inputMode = InputMode.NONE;
    private LinearLayout textPanel;
    private LinearLayout emoticonPanel;
    private LinearLayout giftsPanel;
    private KeyboardLayout keyboard_layout;
    /**
     * True when the input holds non-whitespace text. Set once in initView and recomputed on every
     * text change.
     */
    private boolean isSendVisible;
    //语音
    private ImageView ivVoice;
    private MediaRecorderUtilsAmr mMediaRecorderUtils;
    private ViewGroup ll_voice_panel;
    private TextView tv_time_bottom;
    private String mVoicePath;
    /**
     * Last second count reported by onMediaRecorderTime. onMediaRecorderOK sends it as the voice
     * message's duration, so it reflects the most recent tick before the file is saved.
     */
    private int allTime;
    private Context mContext;
    private ConstraintLayout btnVideo;
    private ConstraintLayout btnGifts;
    private ConstraintLayout btnCallVoice;
    private ConstraintLayout btnCallVideo;
    private FrameLayout btnTopic;
    private FrameLayout btnAdd;
    private ImageView ivAdd;
    private LinearLayout llMore;
    private QuickTextBean mQuickTextBean;
    private FragmentManager mFragmentManager;
    private View msgMore;
    private GirlMsgRewardBean rewardBean;
    private View viewMsgReward;
    private ImageView ivMsgReward;
    private TextView tvMsgReward;
    private TextView viewFreeTelVideo;
    /**
     * Flipped by btn_add. True while the extra action row llMore is visible.
     */
    private boolean isShowAll;
    private View voiceAndVideo;

    public ChatBean getChatBean() {
        return chatBean;
    }

    private ChatBean chatBean;
    /**
     * The four lock entries below are filled by setLockView from chatBean's function list. While
     * one is null or its locked flag is not 1, the matching action goes ahead without the lock
     * dialog.
     */
    private ChatLockBean callVideoBean;
    private ChatLockBean sendImageBean;
    private ChatLockBean sendVideoBean;
    private ChatLockBean callSoundBean;
    private GiftDialog mGiftDialog;
    /**
     * gender and nickName are copied in setChatBean only when the bean's user info has a non-empty
     * nickname. Otherwise they keep their earlier values (0 and null at first).
     */
    private int gender;
    private String nickName;
    private int xhCount = 0;

    /**
     * Subdirectory under the app cache directory that receives voice recordings. It is joined to
     * the cache path by getPath.
     */
    private static final String FILEVOICE = "moyu/voice";


    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflating with this view as root attaches the layout's children to it. initView runs
        // after this, so its findViewById calls resolve against those children.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initView();
    }

    private void setCustomer() {
        // The customer-service account loses the gift button and the voice/video entry. Because
        // this reads imAccount, setImAccount has to be called before setChatBean for the check to
        // match.
        if (!TextUtils.isEmpty(imAccount) && imAccount.equals(Constants.SERVICE_IM_ID)) {
            btnGifts.setVisibility(GONE);
            voiceAndVideo.setVisibility(GONE);
        }
    }

    private final String FILENAME = "moyuvoice";

    private String getPath(Context context, String filename) {
        // Plain string join, for example FILEVOICE gives the cache directory path followed by
        // /moyu/voice.
        return context.getCacheDir() + "/" + filename;
    }

    /**
     * Needed by showTopicDialog; while it is null, the quick-reply dialog is silently not shown.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Used as the owner of the gift dialog. It must be set before the gift button is pressed.
     */
    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }

    private void initView() {
        btnVideo = findViewById(R.id.btn_video);
        ivVoice = findViewById(R.id.iv_voice);
        btnGifts = findViewById(R.id.btn_gifts);
        btnCallVoice = findViewById(R.id.btn_call_voice);
        btnCallVideo = findViewById(R.id.btn_call_video);
        btnTopic = findViewById(R.id.btn_topic);
        btnAdd = findViewById(R.id.btn_add);
        ivAdd = findViewById(R.id.iv_add);
        llMore = findViewById(R.id.ll_more);
        keyboard_layout = findViewById(R.id.keyboard_layout);
        textPanel = findViewById(R.id.text_panel);
        ivSend = findViewById(R.id.btn_send);
        voiceAndVideo = findViewById(R.id.voice_and_video);
        msgMore = findViewById(R.id.msg_more);
        // Every button routes to the shared onClick below, which dispatches on view id.
        msgMore.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        voiceAndVideo.setOnClickListener(this);
        btnGifts.setOnClickListener(this);
        btnCallVideo.setOnClickListener(this);
        btnCallVoice.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnTopic.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        btnEmotion = findViewById(R.id.btnEmoticon);
        btnEmotion.setOnClickListener(this);
        vp_emoji = findViewById(R.id.vp_emoji);

        btnImage = findViewById(R.id.btn_image);

        viewMsgReward = findViewById(R.id.view_msg_reward);
        tvMsgReward = findViewById(R.id.tv_msg_reward);
        ivMsgReward = findViewById(R.id.iv_msg_reward);

        viewFreeTelVideo = findViewById(R.id.view_free_tel_video);

        // Obtains the shared AMR recorder, points it at the cache voice directory with a fixed
        // file name, and registers this view for its callbacks (time ticks, OK, length check).
        mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(getContext())
                .init(getPath(getContext(), FILEVOICE), FILENAME)
                .setOnMediaRecorderDisposeInterfa(this);
        // Registers this view as the listener on the player singleton. The player callbacks
        // implemented here do nothing.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);

        editText = findViewById(R.id.input);

        // Emoji glyphs inside the field are drawn at 20dp, converted to pixels for the current
        // screen density.
        editText.setEmojiSize(PUtil.dip2px(20.0F));
        editText.addTextChangedListener(this);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus alone switches to text mode. The click listener below covers taps
                // on a field that already has focus, where no focus change fires.
                if (hasFocus) {
                    updateView(InputMode.TEXT);
                }
            }
        });
        //EditText的触摸事件监听，不能对已获得焦点的editText进行监听，只能监听点击事件。
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateView(InputMode.TEXT);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's Send action, and also a hardware Enter key when an event
                // is supplied. Returning true consumes the action, so the IME does not also insert
                // a newline.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    chatView.sendText();
                    return true;
                }
                return false;
            }
        });

        // Seeds the send flag from any text already present. Later updates come from
        // onTextChanged.
        isSendVisible = editText.getText().length() != 0;


        emoticonPanel = findViewById(R.id.emoticonPanel);
        ll_voice_panel = findViewById(R.id.ll_voice_panel);
        giftsPanel = findViewById(R.id.gifsPanel);
        //fix emotionPanel height = keyboard height
        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
        // Sizes the emoji panel to the last saved keyboard height, so swapping keyboard and emoji
        // panel keeps the bar at the same position.
        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(params);

        /* Get keyboard show status
         * After soft keyboard closes, isActive = false;
         * After soft keyboard pops up, isActive = true */
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int height) {
                KLog.d("onKeyboardStateChanged", "isActive=" + isActive);
                // Only the keyboard-opened event is handled. A close does not change inputMode
                // here.
                if (isActive) {
                    chatView.showKeyboard();
                    // A zero height or an unchanged height is ignored. Otherwise the new height is
                    // persisted and the emoji panel is resized to match it for next time.
                    if (height != 0 && height != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                        //记录keyboard的高度 ， 保证下次使用表情的时候有一样的高度
                        SharedsOtherInfo.getInstance().setKeyboardHeight(height);
                        //fix emotionPanel height = keyboard height
                        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
                        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        emoticonPanel.setLayoutParams(params);
                    }
                    // Focus is requested 250 ms after the keyboard opens. The null check covers
                    // the field being gone by the time the runnable runs.
                    keyboard_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //软件盘弹起后获取焦点
                            if (editText != null) {
                                editText.requestFocus();
                            }
                        }
                    }, 250);
                }
            }
        });
        btnImage.setOnClickListener(this);

    }


    /**
     * Bound to the main looper, so the reward countdown runnable always runs on the UI thread.
     * release removes its pending callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * press-and-hold voice recording on the voice panel
     */
    public void setVocieRecordView(View contView, int[] imgs) {
        // contView is the recording overlay holding the time, status icon and hint text. imgs[0]
        // is the normal status icon and imgs[1] the cancel icon, so imgs needs at least two
        // entries.
        tv_time_bottom = (TextView) contView.findViewById(R.id.tv_record_time);
        ImageView ivStatus = (ImageView) contView.findViewById(R.id.iv_record_status);
        TextView recordText = contView.findViewById(R.id.tv_record_text);
        // The whole voice panel acts as a press-and-hold button. Recording starts on touch-down
        // and is either kept or discarded on release.
        ll_voice_panel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press the overlay appears, the timer resets, audio focus is taken for the app
                // and recording starts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contView.setVisibility(VISIBLE);
                    tv_time_bottom.setText("00:00");
                    ll_voice_panel.setBackgroundResource(R.drawable.shape_voice_panel_bg_pressed);
                    AudioFocusHelper.getInstance(MyApplication.getInstance()).startFocus();
                    mMediaRecorderUtils.startRecord(mContext);
                    ivStatus.setImageResource(imgs[0]);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // On lift or cancel, a finger outside the panel (see isCancelled) discards the
                    // take; otherwise it is saved. Audio focus is released in both cases.
                    boolean cancelled = isCancelled(v, event);
                    if (cancelled) {
                        pauseSystemSendVoice();
                    } else {
                        endSystemSendVoice();
                    }
                    contView.setVisibility(GONE);
                    AudioFocusHelper.getInstance(MyApplication.getInstance()).stopFocus();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    boolean cancelled = isCancelled(v, event);
                    // While moving, the icon and both texts switch to the red cancel style as soon
                    // as the finger leaves the panel area, previewing what release will do.
                    ivStatus.setImageResource(imgs[cancelled ? 1 : 0]);
                    tv_time_bottom.setTextColor(cancelled ? ContextCompat.getColor(mContext, R.color.color_ff4b4b) : ContextCompat.getColor(mContext, R.color.white));
                    recordText.setTextColor(cancelled ? ContextCompat.getColor(mContext, R.color.color_ff4b4b) : ContextCompat.getColor(mContext, R.color.white));
                }
                // Returning true for ACTION_DOWN is what makes Android deliver the following MOVE
                // and UP events to this listener.
                return true;
            }
        });
    }

    /**
     * Uses raw screen coordinates against the panel's on-screen box. Leaving to the left or right
     * cancels, and so does moving more than 40px above the top edge; moving below the panel does
     * not cancel.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: panel at screen x 100, y 800, width 300. A raw x of 50 or 401 cancels. A raw y
        // of 759 cancels, while 760 still counts as inside.
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    /**
     * 结束发送语音
     */
    private void endSystemSendVoice() {
        ll_voice_panel.setBackgroundResource(R.drawable.shape_voice_panel_bg);
        // The recording is saved only when pauseRecord reports success.
        if (mMediaRecorderUtils.pauseRecord()) {
            mMediaRecorderUtils.saveRecord();
        }
    }

    /**
     * 停止发送语音
     */
    private void pauseSystemSendVoice() {
        ll_voice_panel.setBackgroundResource(R.drawable.shape_voice_panel_bg);
        // Stopping and then clearing the recorder state throws the current take away instead of
        // saving it.
        mMediaRecorderUtils.pauseRecord();
        mMediaRecorderUtils.cleartDataState();
    }

    /**
     * Reports the keyboard state as tracked by KeyboardLayout, the same source updateView branches
     * on.
     */
    public boolean isKeyboardActive() {
        return keyboard_layout.isKeyboardActive();
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    private static final int DISTANCE_Y_CANCEL = 50;

    /**
     * 切换输入模式，按软键盘是否弹出以及新模式是否与当前模式相同分别处理
     */
    private void updateView(InputMode newMode) {
        // Requires keyboard_layout's context to be an Activity, since every branch but GFTS casts
        // it to reach the window. ADJUST_NOTHING is set before hiding the keyboard so the window
        // does not resize while a panel takes the keyboard's place. ADJUST_RESIZE is restored when
        // plain text entry returns.
        switch(newMode) {
            case TEXT: {
                giftsPanel.setVisibility(View.GONE);
                // The gift panel hides at once. The swap back to the text panel, with the voice
                // panel and emoji panel hidden, runs 250 ms later, while inputMode is already
                // TEXT.
                keyboard_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(View.VISIBLE);
                        ll_voice_panel.setVisibility(View.GONE);
                        ivVoice.setImageResource(R.mipmap.chat_voice_pass);
                        emoticonPanel.setVisibility(View.GONE);
                        ivVoice.setVisibility(View.VISIBLE);
                        ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
                inputMode = InputMode.TEXT;
                break;
            }
            case EMOTICON: {
                giftsPanel.setVisibility(View.GONE);
                // Keyboard open: hide it under ADJUST_NOTHING and show the emoji panel (already
                // sized to the keyboard height) in its place.
                if (keyboard_layout.isKeyboardActive()) {
                    ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                    emoticonPanel.setVisibility(View.VISIBLE);
                    // The emoji pager is built lazily on first use, 100 ms after the panel becomes
                    // visible. The isInitEmojiViewPage flag keeps it from being built twice.
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isInitEmojiViewPage) {
                                setVpEmojiView();
                            }
                        }
                    }, 100);
                    inputMode = InputMode.EMOTICON;
                } else {
                    // Keyboard closed and emoji already showing: a second tap closes the panel and
                    // leaves mode NONE with resize restored.
                    if (newMode == inputMode) {
                        ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        emoticonPanel.setVisibility(View.GONE);
                        inputMode = InputMode.NONE;
                    } else {
                        ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        // Keyboard closed, other mode: show the emoji panel directly, build the
                        // pager if needed, and notify chatView through showKeyboard.
                        emoticonPanel.setVisibility(View.VISIBLE);
                        if (!isInitEmojiViewPage) {
                            setVpEmojiView();
                        }
                        chatView.showKeyboard();
                        inputMode = InputMode.EMOTICON;
                    }
                }
                break;
            }
            case VOICE: {
                giftsPanel.setVisibility(View.GONE);
                // Keyboard open: hide it under ADJUST_NOTHING and show the press-to-record panel
                // in its place.
                if (keyboard_layout.isKeyboardActive()) {
                    ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                    ll_voice_panel.setVisibility(View.VISIBLE);
                    ivVoice.setImageResource(R.mipmap.chat_voice);
                    inputMode = InputMode.VOICE;
                } else {
                    // Keyboard closed and already in voice mode: a second tap asks for the
                    // keyboard and returns to text mode. The panels switch 250 ms later.
                    if (newMode == inputMode) {
                        /* 再次切换语音时弹出键盘，并显示文本输入框 */
                        InputMethodManager imm1 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        keyboard_layout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textPanel.setVisibility(View.VISIBLE);
                                ll_voice_panel.setVisibility(View.GONE);
                                ivVoice.setImageResource(R.mipmap.chat_voice);
                                emoticonPanel.setVisibility(View.GONE);
                                ivVoice.setVisibility(View.VISIBLE);
                                ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }
                        }, 250);
                        inputMode = InputMode.TEXT;
                    } else {
                        /* 显示文本以及录音面板 */
                        ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        // Keyboard closed, other mode: the voice panel is shown while the text
                        // panel also stays visible.
                        emoticonPanel.setVisibility(View.GONE);
                        ivVoice.setVisibility(View.VISIBLE);
                        ll_voice_panel.setVisibility(View.VISIBLE);
                        ivVoice.setImageResource(R.mipmap.chat_voice);
                        textPanel.setVisibility(View.VISIBLE);
                        inputMode = InputMode.VOICE;
                        chatView.showKeyboard();
                    }
                }

                break;
            }
            case GFTS: {
                // Gifts are handled entirely by chatView. No panel here changes, and inputMode
                // keeps its previous value.
                chatView.showGifsView();
                break;
            }
            case NONE: {
                giftsPanel.setVisibility(View.GONE);
                // The keyboard is closed if open; otherwise resize mode is restored. In both cases
                // the emoji panel hides and the text row stays visible.
                if (keyboard_layout.isKeyboardActive()) {
                    /* 键盘出现的情况下，调整 SoftInputMode 并关闭键盘 */
                    ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm2 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                } else {
                    ((Activity) keyboard_layout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                emoticonPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                ivVoice.setVisibility(View.VISIBLE);
                inputMode = InputMode.NONE;
                break;
            }
            default:
                break;
        }
    }

    public void setChatView(ChatView view) {
        this.chatView = view;
    }

    public void setImAccount(String imName) {
        this.imAccount = imName;
    }

    private String imAccount = "";
    private int chat_user_id = 0;

    public void setchatUserID(int id) {
        this.chat_user_id = id;
    }

    /**
     * Order matters here. Lock entries and the customer-service check come first, and gender is
     * captured before setViewFreeTelVideo, which reads it to pick the badge label.
     */
    public void setChatBean(ChatBean bean) {
        this.chatBean = bean;
        setLockView();
        setCustomer();
        if (bean != null && bean.getUser_info() != null && !TextUtils.isEmpty(bean.getUser_info().getNick_name())) {
            nickName = bean.getUser_info().getNick_name();
            gender = bean.getUser_info().getGender();
        }
        // Re-applies the bean's own ticket, which also hides the badge when the bean is null or
        // has no ticket.
        setViewFreeTelVideo(chatBean != null ? chatBean.getFreeTelTicket() : null);
    }

    public void setViewFreeTelVideo(FreeTelTicket ticketBean) {
        // Writes the ticket back into chatBean, so the call buttons in onClick see the same ticket
        // the badge shows.
        if (chatBean != null) {
            chatBean.setFreeTelTicket(ticketBean);
        }
        if (ticketBean != null) {
            viewFreeTelVideo.setVisibility(VISIBLE);
            String txt = "免费";
            // Gender 1 gets the alternate label; any other value keeps the default.
            if (gender == 1) {
                txt = "可邀约";
            }
            // Type 1 hides the badge even though a ticket exists. Any other type shows the label.
            if (ticketBean.getType() == 1) {
                viewFreeTelVideo.setVisibility(GONE);
            } else {

                viewFreeTelVideo.setText(txt);
                viewFreeTelVideo.setVisibility(VISIBLE);
            }
        } else {
            viewFreeTelVideo.setVisibility(GONE);
        }
    }

    private void setLockView() {
        if (chatBean != null && chatBean.getFunctions() != null) {
            // Null entries and entries without a type are skipped. When two entries share a type,
            // the later one in the list wins.
            for (ChatLockBean lockBean : chatBean.getFunctions()) {
                if (lockBean != null && !TextUtils.isEmpty(lockBean.getType())) {
                    switch (lockBean.getType()) {
                        case "image":
                            sendImageBean = lockBean;
                            break;
                        case "video":
                            sendVideoBean = lockBean;
                            break;
                        case "voice_call":
                            callSoundBean = lockBean;
                            break;
                        case "video_call":
                            callVideoBean = lockBean;
                            break;
                    }
                }
            }
        }
    }

    private void setVpEmojiView() {
        initEmojiViewPage();
    }

    private void initEmojiViewPage() {
        isInitEmojiViewPage = true;
        // Requires the view's context to be a FragmentActivity; its support fragment manager hosts
        // the emoji page.
        FragmentActivity mActivity = (FragmentActivity) (getContext());
        // A single page holds an EmojiFragment0 wired to the input field, so picked emoji go
        // straight into editText.
        vp_emoji.setAdapter(new FragmentStatePagerAdapter(mActivity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                EmojiFragment0 emojiFragment0 = new EmojiFragment0();
                emojiFragment0.setEditText(editText);
                return emojiFragment0;
            }

            @Override
            public int getCount() {
                // Exactly one emoji page exists, so the page listener below has nothing to react
                // to.
                return 1;
            }
        });
        vp_emoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setInputMode(InputMode inputMode) {
        updateView(inputMode);
    }

    /**
     * 输入框内容变化时记录是否有可发送的内容
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty. For example, typing three spaces leaves the flag
        // false.
        isSendVisible = s != null && s.toString().trim().length() > 0;
        setSendBtn();
    }

    private void setSendBtn() {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void showGiftDialog() {
        // The teen-mode status is fetched first. If teen mode is on, the limit dialog is shown
        // instead of gifts.
        checkOpenTeen(new TeenCallBack() {
            @Override
            public void onOpen(boolean isOpen) {
                if (isOpen) {
                    showLimitDialog();
                    return;
                }
                // The gift dialog is created once and reused. Taps while it is already showing do
                // nothing.
                if (mGiftDialog == null) {
                    mGiftDialog = new GiftDialog(mActivity);
                    mGiftDialog.showDialog(imAccount, chat_user_id, nickName);
                } else if (!mGiftDialog.isShowing()) {
                    mGiftDialog.showDialog(imAccount, chat_user_id, nickName);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Requires the context to be an Activity. It is cast for every click, but only the voice
        // branch uses it.
        Activity activity = (Activity) getContext();
        switch (view.getId()) {
            case R.id.btn_send:
                chatView.sendText();
                break;
            case R.id.btnEmoticon:
                updateView(InputMode.EMOTICON);
                break;
            case R.id.iv_voice:
                UmEvent.onEventObject("msg_voice", "消息详情-发语音", "发语音");
                if (activity != null) {
                    // Without microphone permission requestAudio shows its explanation dialog and
                    // returns false, so this tap does not switch modes. The user taps again after
                    // granting.
                    if (requestAudio(activity)) {
                        if (inputMode == InputMode.VOICE) {
                            updateView(InputMode.TEXT);
                        } else {
                            updateView(InputMode.VOICE);
                        }
                    }
                }
                break;
            case R.id.btn_gifts:
                UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
                // AppUtil.noFastClick2 must return true for the gift dialog flow to start.
                if (AppUtil.noFastClick2()) {
                    showGiftDialog();
                }
                break;
            case R.id.btn_video:
                UmEvent.onEventObject("msg_video", "消息详情-发视频", "发视频");

                // A locked video-send feature opens the lock dialog and returns without sending.
                // The same pattern, each with its own number, guards image sending and both call
                // types.
                if (sendVideoBean != null && sendVideoBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 3, sendVideoBean).show();
                    return;
                }

                chatView.sendVideo();
                break;
            case R.id.btn_image:
                UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");

                if (sendImageBean != null && sendImageBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 2, sendImageBean).show();
                    return;
                }
                chatView.sendImage();
                break;
            case R.id.btn_call_video:
                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                // Calls need chatBean loaded, because permissions and tickets come from it. Until
                // setChatBean has run, only a loading toast is shown.
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }

                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 1, callVideoBean).show();
                    return;
                }

                // A ticket of type 0 first shows the free-call dialog, whose confirm starts the
                // video call with true. Other ticket types fall through to the normal can_video
                // check and start it with false.
                if (chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                    new FreeTelVideoDialog(mContext, chatBean.getFreeTelTicket(), new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chatView.startVideoChat(true);
                        }
                    }).show();
                    break;
                }
                // A value of 1 grants calling; any other value only shows a no-permission toast.
                if (chatBean.getCan_video() == 1) {
                    chatView.startVideoChat(false);
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_call_voice:
                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (callSoundBean != null && callSoundBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 0, callSoundBean).show();
                    return;
                }
                if (chatBean.getCan_call() == 1) {
                    chatView.startVoiceChat();
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_topic:
            case R.id.msg_more:
                // When ClickUtils.isFastClick returns false the tap is dropped. Both the topic
                // button and msg_more open the same quick-reply dialog.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showTopicDialog();
                break;
            case R.id.btn_add:
                // Each tap flips the flag and shows or hides the extra action row with the
                // matching icon.
                isShowAll = !isShowAll;
                if (isShowAll) {
                    ivAdd.setImageResource(R.mipmap.icon_topic_add_hide);
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    ivAdd.setImageResource(R.mipmap.icon_topic_add);
                    llMore.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_keyboard2:
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                updateView(InputMode.TEXT);
                break;
            case R.id.voice_and_video:
                // The combined voice/video button opens a popup whose two choices run the same
                // checks as btn_call_voice and btn_call_video.
                new XPopup.Builder(mContext).asCustom(new VoiceAndVideoPopup(mContext,
                        new VoiceAndVideoPopup.OnClickListener() {

                            @Override
                            public void onVoiceClick() {
                                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                                if (chatBean == null) {
                                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                                    return;
                                }
                                if (callSoundBean != null && callSoundBean.getLocked() == 1) {
                                    new HeartNoteDialog(mContext, 0, callSoundBean).show();
                                    return;
                                }
                                if (chatBean.getCan_call() == 1) {
                                    chatView.startVoiceChat();
                                } else {
                                    ToastUtil.showToast("当前用户没有拨打权限哦");
                                }
                            }

                            @Override
                            public void onVideoClick() {
                                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                                if (chatBean == null) {
                                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                                    return;
                                }

                                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                                    new HeartNoteDialog(mContext, 1, callVideoBean).show();
                                    return;
                                }

                                if (chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                                    new FreeTelVideoDialog(mContext, chatBean.getFreeTelTicket(), new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            chatView.startVideoChat(true);
                                        }
                                    }).show();
                                    // return here plays the role of the break in the
                                    // btn_call_video branch: a free ticket skips the can_video
                                    // check.
                                    return;
                                }

                                if (chatBean.getCan_video() == 1) {
                                    chatView.startVideoChat(false);
                                } else {
                                    ToastUtil.showToast("当前用户没有拨打权限哦");
                                }
                            }
                        })).

                        show();
                break;
        }

    }

    private void showLimitDialog() {
        new YouthModeLimitDialog(mContext).show();
    }

    private void checkOpenTeen(TeenCallBack callBack) {
        // POSTs for the teen-mode status and reports it asynchronously through callBack on the
        // response callback. The request is tagged with this view, so OkGo can cancel it by that
        // tag.
        OkGo.<LzyResponse<YouthModeBean>>post("https://api.chat-service.example/user/teen/get").tag(this).execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                KLog.d("  onSuccess ");

                if (mContext == null) {
                    return;
                }

                if (response != null && response.body() != null && response.body().data != null) {
                    // Status 1 means teen mode is on; a response without body or data counts as
                    // off.
                    if (response.body().data.getStatus() == 1) {
                        if (callBack != null)
                            callBack.onOpen(true);
                    } else {
                        if (callBack != null)
                            callBack.onOpen(false);
                    }
                } else {
                    if (callBack != null)
                        callBack.onOpen(false);
                }
            }

            @Override
            public void onError(Response<LzyResponse<YouthModeBean>> response) {
                // A failed request is reported as teen mode off, so the gift dialog still opens.
                super.onError(response);
                KLog.d("  onError ");
                if (callBack != null)
                    callBack.onOpen(false);
            }
        });
    }

    private void showTopicDialog() {
        // Without a quick-reply bean only a toast is shown; setQuickBean must supply one first.
        if (mQuickTextBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }

        if (mFragmentManager != null) {
            QuickTopicDialog.getInstance(mQuickTextBean).show(mFragmentManager);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onMediaRecorderError() {

    }

    @Override
    public void onMediaRecorderTime(final int time) {
        // Records the latest second count for onMediaRecorderOK, then updates the label through
        // post so the text changes on the UI thread.
        allTime = time;
        if (tv_time_bottom != null)
            tv_time_bottom.post(new Runnable() {
                @Override
                public void run() {
                    tv_time_bottom.setText(time + "s");
                }
            });
    }

    @Override
    public void onMediaRecorder100Time(int time) {
    }

    @Override
    public void onMediaRecorderLengthTime(boolean tooShortTime) {
        // Before setVocieRecordView has run there is no overlay, so nothing is done. Otherwise the
        // current take is discarded whatever tooShortTime says.
        if (tv_time_bottom == null) return;
        pauseSystemSendVoice();
    }

    /**
     * 释放录音并关闭礼物弹窗
     */
    public void release() {

        KLog.d("ChatInput -- >> ", "  release -->>");
        // Stops the reward countdown first, so no pending tick touches the banner after release.
        mHandler.removeCallbacks(msgRewardRunable);
        if (mMediaRecorderUtils != null)
            mMediaRecorderUtils.release();
        // Dismisses the gift dialog only when it is showing.
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        } else {
            KLog.d("CharInput -- >> ", "  GiftDialog release -->> ");
        }
    }

    @Override
    public void onMediaPlayerOk() {

    }

    @Override
    public void onMediaPlayerTime(int time) {

    }

    @Override
    public void onMediaPlayerError() {

    }

    @Override
    public void onMediaRecorderOK(File file) {
        // Sends the saved file's path together with allTime. If no ChatView is set, the recording
        // is not sent.
        mVoicePath = file.getPath();
        String path = mVoicePath;
        if (chatView != null)
            chatView.sendVoice(path, allTime);
    }


    public void setQuickBean(QuickTextBean quickBean) {
        this.mQuickTextBean = quickBean;
    }

    public boolean requestAudio(Activity activity) {
        // Before API 23 permissions are granted at install, so true is returned without a check.
        if (afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                CommonDialog commonDialog = new CommonDialog(activity, "权限说明");
                commonDialog.setShowHint("请授权应用麦克风权限，用于发送语音消息功能");
                commonDialog.setOkText("确定");
                commonDialog.setCancelText("取消");
                commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                    @Override
                    public void onClickOk() {
                        activity.requestPermissions(
                                new String[]{
                                        Manifest.permission.RECORD_AUDIO,
                                },
                                REQUEST_CODE_ASK_PERMISSIONS);
                    }
                });
                commonDialog.show();


                // False means the caller must not proceed. The permission request only happens if
                // the user confirms the explanation dialog.
                return false;
            }
        }

        return true;
    }

    public boolean requestStorage(Activity activity) {
        if (afterM()) {
            // Unlike requestAudio, this asks the system directly with no explanation dialog, and
            // returns false until access is granted.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        },
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }

        return true;
    }

    private boolean afterM() {
        // API 23 is the first level with runtime permissions and Activity.checkSelfPermission.
        return android.os.Build.VERSION.SDK_INT >= 23;
    }

    private Runnable msgRewardRunable = new Runnable() {
        @Override
        public void run() {
            // end_time is in epoch seconds, so the current millisecond clock is divided by 1000.
            // Example: end_time 1700 at now 1670 gives 30, and content is used as a format string
            // that receives 30.
            long time = rewardBean.getEnd_time() - System.currentTimeMillis() / 1000;
            if (time > 0) {
                ivMsgReward.setImageResource(R.mipmap.icon_girl_msgreward_redpacket);
                tvMsgReward.setText(String.format(rewardBean.getContent(), time));
                tvMsgReward.setTextColor(Color.parseColor("#F44E65"));
                // Reschedules itself each second while time remains, updating the remaining-second
                // text on every tick.
                mHandler.postDelayed(msgRewardRunable, 1000);
            } else {
                ivMsgReward.setImageResource(R.mipmap.icon_girl_msgreward_redpacket_gray);
                tvMsgReward.setText("未及时回复奖励失效");
                tvMsgReward.setTextColor(Color.parseColor("#AAAAAA"));
                // Once time reaches 0 or less, the banner turns gray, the stored reward for that
                // receiver id is deleted, and no further tick is posted.
                DbManager.getInstance().getGrilMsgRewardDataDao().deleteById(rewardBean.getRece_userid());
            }

        }
    };


    public void addMsgRewardTimer(GirlMsgRewardBean bean) {
        if (bean == null) {
            return;
        }
        this.rewardBean = bean;
        // Removing any pending tick before posting keeps a single countdown chain when a new
        // reward replaces an old one. The first tick runs after 50 ms.
        mHandler.removeCallbacks(msgRewardRunable);
        mHandler.postDelayed(msgRewardRunable, 50);
        viewMsgReward.setVisibility(View.VISIBLE);

        viewMsgReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner focuses the field, asks for the keyboard and hides the
                // banner.
                editText.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                viewMsgReward.setVisibility(View.GONE);
            }
        });
    }
}
