/*
 * Shows the detail screen for one moment: it reads the moment id and a comment flag from the
 * intent, asks a DynamicPresenter to load the moment, and renders the result in a header view
 * holder once getDetail receives it. A ViewPager holds a comments page and a likes page when the
 * flag is 1, otherwise only the likes page, and the two count labels act as its tabs. The comment
 * box switches between the soft keyboard and an emoji panel sized to the saved keyboard height,
 * with the current mode kept in viewType. EventBus events refresh the counts and fill in a reply
 * hint; the activity registers in init and unregisters in onDestroy.
 */
package com.jaldaro.app.ui.dynamic.activity;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.event.CommentEvent;
import com.jaldaro.app.event.CommentNumEvent;
import com.jaldaro.app.event.CommentTextEvent;
import com.jaldaro.app.event.LikeNumEvent;
import com.jaldaro.app.ui.dynamic.IView.IView;
import com.jaldaro.app.ui.dynamic.adapter.DynamicItemAdapter;
import com.jaldaro.app.ui.dynamic.fragment.DynamicCommentFragment;
import com.jaldaro.app.ui.dynamic.fragment.DynamicLikesFragment;
import com.jaldaro.app.ui.dynamic.presenter.DynamicPresenter;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.message.adapter.MsgFragmentAdapter;
import com.jaldaro.app.ui.message.fragment.EmojiFragment0;
import com.jaldaro.app.ui.voice.VoiceProxy;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.PUtil;
import com.jaldaro.app.utils.SharedsOtherInfo;
import com.jaldaro.app.utils.UserUtilKt;
import com.jaldaro.app.view.RoundTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;
import com.vanniktech.emoji.EmojiEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailNewActivity extends BaseActivity implements IView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_likes_num)
    TextView tvLikeNum;

    @BindView(R.id.edit_commit)
    EmojiEditText mEditText;

    @BindView(R.id.btnEmoticon)
    View btnEmoticon;

    @BindView(R.id.tv_send)
    View tvSend;

    @BindView(R.id.rl_bottom)
    View rlBottom;

    @BindView(R.id.emoji_container)
    FrameLayout emojiContainer;

    /**
     * Both page fragments are created for the moment id even when only the likes page is shown;
     * commentFragment is given the poster's user id once getDetail runs.
     */
    private DynamicLikesFragment likesFragment;
    private DynamicCommentFragment commentFragment;
    /**
     * Null until getDetail delivers the moment; the head and name clicks and initHead return early
     * while it is null.
     */
    private DynamicListBean.ListBean dynamicListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_new_detail;
    }

    /**
     * Read from the intent, with 0 as the default when the extra is absent.
     */
    private int moment_id;
    /**
     * Only the value 1 turns on the comment page, the input bar and the comment count label; any
     * other value gives a likes-only screen and turns off the touch-to-collapse handling in
     * dispatchTouchEvent.
     */
    private int show_comment;

    /**
     * Built the first time initHead runs, over the dynamic_content view, so it is null until data
     * arrives and the lifecycle methods check for that.
     */
    private DynamicItemAdapter.DynamicItemViewHolder dynamicViewHolder;

    @Override
    protected void init() {
        super.init();
        // Registered before loading starts so count and reply events posted during setup reach the
        // subscribers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        moment_id = getIntent().getIntExtra("moment_id", 0);
        show_comment = getIntent().getIntExtra("show_comment", 0);

        KLog.d(" moment_id = " + moment_id);
        // Views and fragments are set up before loading starts, so commentFragment already exists
        // when getDetail passes it the user id.
        initView();

        getData();
    }

    private DynamicPresenter mPresenter;

    private void getData() {
        // The presenter is given this activity, which also serves as the IView whose getDetail
        // takes the result, plus the moment id to load.
        mPresenter = new DynamicPresenter(this, this, moment_id);
        mPresenter.getDynamicData();
    }

    private void initView() {
        initFragment();

        initEdit();

        rlBottom.setVisibility(show_comment == 1 ? View.VISIBLE : View.GONE);
        tvCommentNum.setVisibility(show_comment == 1 ? View.VISIBLE : View.GONE);

        // The emoji panel gets the stored keyboard height so it fills the same space as the
        // keyboard it replaces.
        ViewGroup.LayoutParams layoutParams = emojiContainer.getLayoutParams();
        layoutParams.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emojiContainer.setLayoutParams(layoutParams);

        mEditText.setEmojiSize(PUtil.dip2px(20));
    }

    private EmojiFragment0 emojiFragment0;
    private void initEdit() {
        // Gaining focus means the keyboard is about to open, so mode 2 hides the emoji panel after
        // a short delay; losing focus does nothing here.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showEmojiLayout(2);
                }
            }
        });
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        likesFragment = DynamicLikesFragment.getInstance(moment_id);
        commentFragment = DynamicCommentFragment.getInstance(moment_id);

        // Page order matters: the tab clicks in onClick use index 0 for comments and 1 for likes,
        // which matches this two-page layout.
        if (show_comment == 1) {
            list.add(commentFragment);
            list.add(likesFragment);
        } else {
            list.add(likesFragment);
        }

        MsgFragmentAdapter mFragmentAdapter = new MsgFragmentAdapter(getSupportFragmentManager(), list);

        mViewPager.setAdapter(mFragmentAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tab labels whenever the page changes, whether by a swipe or by a
                // tab click.
                showFragment(mFragmentAdapter.getItem(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report onPageSelected for the page shown at start, so the first
        // page's tab style is applied directly.
        showFragment(list.get(0));
    }

    /**
     * Highlights the label of the page being shown: it gets color_333333 at 16sp and the other
     * label gets color_666666 at 14sp. Any fragment that is not the likes page is treated as the
     * comments page.
     */
    private void showFragment(Fragment item) {
        if (item instanceof DynamicLikesFragment) {
            tvCommentNum.setTextColor(getResources().getColor(R.color.color_666666));
            tvCommentNum.setTextSize(14);

            tvLikeNum.setTextColor(getResources().getColor(R.color.color_333333));
            tvLikeNum.setTextSize(16);
        } else {
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_666666));
            tvLikeNum.setTextSize(14);

            tvCommentNum.setTextColor(getResources().getColor(R.color.color_333333));
            tvCommentNum.setTextSize(16);
        }
    }

    @OnClick({R.id.tv_send, R.id.iv_back, R.id.iv_head, R.id.tv_name, R.id.btnEmoticon, R.id.tv_comment_num, R.id.tv_likes_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment_num:
                if (mViewPager != null) mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_likes_num:
                // In likes-only mode there is just one page, and ViewPager clamps index 1 down to
                // 0.
                if (mViewPager != null) mViewPager.setCurrentItem(1);
                break;
            case R.id.btnEmoticon:
                showEmojiLayout(1);
                break;
            case R.id.iv_head:
            case R.id.tv_name:
                // Ignored until the moment has loaded, because the user id comes from it.
                if (dynamicListBean == null) return;
                UserDetailNewActivity.toActivity(mContext,dynamicListBean.getUser_id());
                break;
            case R.id.tv_attention:
                if (dynamicListBean == null || mPresenter == null) return;
                if (dynamicListBean.getIs_liked() == 1) {
                    mPresenter.user_follow((RoundTextView) view, dynamicListBean, 0);
                } else {
                    mPresenter.user_follow((RoundTextView) view, dynamicListBean, 1);
                }
                break;
            case R.id.tv_send:
                // Sends only when ClickUtils.isFastClick() returns true. The typed text is posted
                // as an event for its subscribers, then both the keyboard and the emoji panel are
                // closed.
                if (!ClickUtils.isFastClick()) return;
                EventBus.getDefault().post(new CommentTextEvent(mEditText.getText().toString()));
                showEmojiLayout(3);
                break;
        }
    }

    /**
     * Switches the comment box between three modes and records the choice in viewType. Mode 1
     * shows the emoji panel and hides the keyboard, using ADJUST_NOTHING so the window does not
     * resize. Mode 2 lets the keyboard take over, then after 250 ms restores ADJUST_RESIZE and
     * hides the panel. Any other value hides both at once. EmojiFragment0 is added to the
     * container and wired to the edit text only on the first call.
     */
    private void showEmojiLayout(int type) {
        if (emojiFragment0 == null) {
            emojiFragment0 = new EmojiFragment0();
            emojiFragment0.setEditText(mEditText);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.emoji_container, emojiFragment0, "");
            fragmentTransaction.commit();
        }
        viewType = type;
        if (type == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            emojiContainer.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            //延迟250毫秒后再隐藏表情面板
            emojiContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    emojiContainer.setVisibility(View.GONE);
                }
            }, 250);
        } else {
            emojiContainer.setVisibility(View.GONE);
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Last mode passed to showEmojiLayout; it starts at 3, meaning neither the keyboard nor the
     * emoji panel is open.
     */
    private int viewType = 3;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down while the comment bar is in use, a touch above the bar's top edge
        // closes the keyboard and the panel. The event is still passed to super in every case, so
        // the touched view receives it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (show_comment != 1) return super.dispatchTouchEvent(ev);
            View view = getCurrentFocus();
            // Nothing needs closing when the last mode was 3 and focus is not in a text field.
            if (viewType == 3 && !(view instanceof EditText)) {
                return super.dispatchTouchEvent(ev);
            }
            int[] location = {0, 0};
            rlBottom.getLocationInWindow(location);

            // For example, with the bar's top at y=1800, a touch at y=900 collapses the input,
            // while a tap at y=1850 on the bar itself does not.
            int top = location[1];
            if (ev.getY() < top) {
                showEmojiLayout(3);
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        // Events are dropped once the activity is finishing or destroyed, and also when they carry
        // no bean.
        if (
                mContext == null
                        ||
                        isFinishing()
                        ||
                        isDestroyed()
        ) return;

        if (event.getBean() == null) return;

        // The keyboard is opened only if it looks closed. requestFocus also fires the focus
        // listener when focus is newly gained, which switches to mode 2.
        if (!isSoftShowing()) {
            mEditText.requestFocus();
            mEditText.setFocusable(true);
            showSoftKeyboard();
        }

        // The hint becomes a reply prompt, with the replied-to nickname filling MessageFormat's
        // {0} placeholder.
        mEditText.setHint(MessageFormat.format("回复@{0}:", event.getBean().getNickname()));

    }

    /**
     * 判断软键盘是否显示
     */
    public boolean isSoftShowing() {
        // Treats the keyboard as open when the visible frame's bottom plus the navigation bar
        // height is below two thirds of the decor view's height. With a 2400 px decor view the
        // limit is 1600: a visible bottom of 1400 counts as open, while 2280 plus a 120 px bar
        // counts as closed.
        int screenHeight = mContext.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        boolean isSoftShow = screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight();
        return isSoftShow;
    }

    /**
     * 获取手机底部虚拟导航栏高度
     */
    private int getSoftButtonsBarHeight() {
        if (mContext == null) return 0;
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The navigation bar height is the real display height minus the usable height. For
        // example, 2400 real and 2280 usable give 120; equal heights give 0.
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        mContext.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentNumEvent(CommentNumEvent event) {
        if (
                isFinishing()
                        ||
                        isDestroyed()
                        ||
                        mContext == null
        ) return;
        // The label is rebuilt from the event's number each time, replacing the count that
        // initHead set.
        tvCommentNum.setText("全部评论(" + event.getNum() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeNumEvent(LikeNumEvent event) {
        if (
                isFinishing()
                        ||
                        isDestroyed()
                        ||
                        mContext == null
        ) return;
        tvLikeNum.setText("点赞(" + event.getNum() + ")");
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        try {
            if (mContext == null) return;
            // Any failure here, including a missing input method service, is only logged.
            // SHOW_FORCED asks for the keyboard even without an explicit user request.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            Log.d("showSoftKeyBroad", "showSoftKeyBroad: ");
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hintSoftKeyboard() {
        try {
            mEditText.setText("");
            mEditText.setHint("就等着你的评论啦～");

            InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }

        } catch (Exception e) {
            Log.d("showSoftKeyBroad", "showSoftKeyBroad: ");
        }
    }

    /**
     * Receives the loaded moment. The lifecycle check drops results that arrive while the screen
     * is closing, before any view is touched.
     */
    @Override
    public void getDetail(DynamicListBean.ListBean data) {
        if (
                isFinishing()
                        ||
                        isDestroyed()
                        ||
                        mContext == null
        ) return;
        dynamicListBean = data;

        // The comment page is told who posted the moment.
        if (commentFragment != null) commentFragment.setUserId(data.getUser_id());

        initHead();
    }

    private void initHead() {
        // Repeated calls reuse the same holder and simply bind it again.
        if (dynamicListBean == null) return;
        if (dynamicViewHolder == null) dynamicViewHolder
                = new DynamicItemAdapter.DynamicItemViewHolder(findViewById(R.id.dynamic_content));
        // The holder switches to type 2 when the moment belongs to the current user.
        if (UserUtilKt.isSelf(dynamicListBean.getUser_id())) {
            dynamicViewHolder.setDynamicType(2);
        }

        // Counts start from the moment itself; later CommentNumEvent and LikeNumEvent posts
        // overwrite them.
        tvCommentNum.setText("全部评论(" + dynamicListBean.getComment_num() + ")");
        tvLikeNum.setText("点赞(" + dynamicListBean.getLike_num() + ")");

        dynamicViewHolder.bind(dynamicListBean, -1);
        // Cleared after bind, so any click handler that bind puts on the item view is removed and
        // the header ignores taps on its body.
        dynamicViewHolder.itemView.setOnClickListener(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The holder exists only after data loads, so these lifecycle hooks check for null.
        if (dynamicViewHolder != null) {
            dynamicViewHolder.mVideoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dynamicViewHolder != null) {
            dynamicViewHolder.mVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (dynamicViewHolder != null) {
            // Detaches the player's callbacks before the activity closes.
            dynamicViewHolder.mVideoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio is stopped unless VoiceProxy reports that it is shown, and all video players are
        // released.
        if (!VoiceProxy.getInstance().getIsShown()) {
            AudioUtil.getInstance().stop();
        }
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }
}
