package com.jaldaro.app.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.event.FastClickEvent;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom bar with four tabs. The tabIcons, tabViews, tabSvg, icon and svgData arrays are all
 * indexed by tab position, so their order must match tabTags.
 */
public class MainTabLayout extends LinearLayout {
    private OnHomeCheckedChangeListener onHomeCheckedChangeListener;
    private SVGAImageView[] tabIcons = new SVGAImageView[4];
    private TextView[] tabViews = new TextView[4];
    private View[] tabSvg = new View[4];
    private String[] tabTags = new String[]{"main", "dynamic", "msg","me"};
    private TextView tvMessageCount;
    private SVGAVideoEntity[] svgData = new SVGAVideoEntity[4];
    private int[] unselectIcon = new int[]{R.mipmap.tab_home_unselect,R.mipmap.tab_dynamic_unselect,R.mipmap.tab_msg_unselect,R.mipmap.tab_me_unselect};
    private int[] selectedIcon = new int[]{R.mipmap.tab_home,R.mipmap.tab_dynamic,R.mipmap.tab_msg,R.mipmap.tab_me};
    private int stepToFrame = 19;
    private String selectedTab;
    public MainTabLayout(Context context) {
        this(context,null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_main_tab,this);
        tvMessageCount=findViewById(R.id.tv_chat_message_count);
        tabIcons[0]= findViewById(R.id.svg_home);
        tabIcons[1]= findViewById(R.id.svg_dynamic);
        tabIcons[2] = findViewById(R.id.svg_message);
        tabIcons[3] = findViewById(R.id.svg_me);

        tabViews[0]= findViewById(R.id.tv_home);
        tabViews[1]= findViewById(R.id.tv_dynamic);
        tabViews[2] = findViewById(R.id.tv_message);
        tabViews[3] = findViewById(R.id.tv_me);

        tabSvg[0]= findViewById(R.id.ll_home);
        tabSvg[1]= findViewById(R.id.ll_dynamic);
        tabSvg[2] = findViewById(R.id.fl_message);
        tabSvg[3] = findViewById(R.id.ll_me);
        for (int i = 0; i < tabSvg.length; i++) {
            final int finalIndex = i;
            tabSvg[finalIndex].setOnClickListener(new OnClickListener() {
                @Override
                public
                void onClick(View v
                ) {
                    // Checked before ClickLimit so that a quick second tap on the message tab is
                    // caught here; otherwise the 500 ms limit would swallow it.
                    if (handleMessageDoubleClick(tabTags[finalIndex])){
                        return;
                    }
                    // Any tap within 500 ms of the last accepted tap is dropped. The listener is
                    // notified before the selection changes, even when the tab is already
                    // selected.
                    if (ClickLimit()){
                        return;
                    }
                    if (onHomeCheckedChangeListener!=null){
                        onHomeCheckedChangeListener.onHomeTabCheckedChanged(finalIndex, tabTags[finalIndex]);
                    }
                    setSelectTab(tabTags[finalIndex]);
                }
            });
        }

    }
    //点击过快无动画效果
    private long clickTime;
    /**
     * -1 means no first tap is waiting. It is reset whenever another tab is tapped or selected.
     */
    private long lastMessageClickTime = -1L;
    /**
     * A double tap is two message taps less than 500 ms apart while the message tab is already
     * selected. On a double tap it posts FastClickEvent and clears the stored time, so a third tap
     * starts a new pair.
     */
    private boolean handleMessageDoubleClick(String tabTag) {
        if (!"msg".equals(tabTag)) {
            lastMessageClickTime = -1L;
            return false;
        }
        // elapsedRealtime does not jump when the wall clock is changed, unlike currentTimeMillis
        // in ClickLimit.
        long now = SystemClock.elapsedRealtime();
        boolean messageTabAlreadySelected = "msg".equals(selectedTab);
        boolean isDoubleClick = messageTabAlreadySelected
                && lastMessageClickTime >= 0
                && now - lastMessageClickTime < 500L;
        lastMessageClickTime = isDoubleClick ? -1L : now;
        if (isDoubleClick) {
            EventBus.getDefault().post(new FastClickEvent("msg"));
        }
        return isDoubleClick;
    }

    private boolean ClickLimit() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - clickTime < 500L) {
            return true;
        }
        clickTime = currentTime;
        return false;
    }

    public interface OnHomeCheckedChangeListener{
        void onHomeTabCheckedChanged(int position, String tag);
    }

    public void setSelectTab(String tag){
        // Reselecting the current tab does nothing, so its animation does not replay.
        if (TextUtils.equals(tag,selectedTab)){
            return;
        }
        selectedTab = tag;
        if (!"msg".equals(tag)) {
            lastMessageClickTime = -1L;
        }
        for (int i = 0; i < tabTags.length; i++) {
            SVGAImageView icon = tabIcons[i];
            if (TextUtils.equals(tag,tabTags[i])){
                tabViews[i].setTextColor(getResources().getColor(R.color.colorMain));
                icon.setImageResource(selectedIcon[i]);
                startTabSelectedAnim(icon);
            }else{
                tabViews[i].setTextColor(getResources().getColor(R.color.color_999999));
                icon.setImageResource(unselectIcon[i]);
            }
        }
    }
    private void startTabSelectedAnim(View view) {
        // Scale dips to 0.9, then rises to 1.1 over 500 ms, and is left at 1.1 when the animation
        // ends.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1.1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1.1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animX).with(animY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public void setUnReadMessageCount(int count){
        // Zero or negative counts hide the badge. For example, 150 shows "99+".
        if (count>0){
            tvMessageCount.setVisibility(VISIBLE);
            if (count>99){
                tvMessageCount.setText("99+");
            }else{
                tvMessageCount.setText(""+count);
            }
        }else{
            tvMessageCount.setVisibility(GONE);
        }
    }


    public void setOnHomeCheckedChangeListener(OnHomeCheckedChangeListener onHomeCheckedChangeListener) {
        this.onHomeCheckedChangeListener = onHomeCheckedChangeListener;
    }

    /**
     * Decodes asynchronously into svgData[position], so position must be 0 to 3. On error the slot
     * keeps its previous value and only a log line is written.
     */
    public void mySetAnimation(final int position, final String loadUrl) {
        SVGAParser sVGAParser = SVGAParser.Companion.shareParser();
        sVGAParser.init(getContext());
        sVGAParser.decodeFromAssets(loadUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                svgData[position] = svgaVideoEntity;
            }

            @Override
            public void onError() {
                KLog.d("lol>>>mySetAnimation》onError");
            }
        });
    }
}
