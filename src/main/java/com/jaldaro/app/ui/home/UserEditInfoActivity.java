/*
 * Lets the signed-in user view and edit their profile, and sends each edit back to the server. The
 * screen is filled from three sources: the user record cached in Shareds, a social-profile
 * request, and a presenter call for extra info (photo wall, tags, notes). Birthday and city go
 * through the presenter; height, weight, marriage, income, want and job go through editSoical. A
 * six-slot photo wall keeps a video in slot 0 and images in slots 1 to 5; picked media goes
 * through ImagePicker, onActivityResult, image compression, an OSS upload and a presenter update.
 * The fields imgPos, selectPhotoType and fromSelectImage carry the user's choice across that
 * picker round trip.
 */
package com.jaldaro.app.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.httpbean.VideoInfoBean;
import com.jaldaro.app.bean.home.EditSocialBean;
import com.jaldaro.app.bean.home.EditUserNoteBean;
import com.jaldaro.app.bean.home.EditUserOtherBean;
import com.jaldaro.app.bean.home.JobBean;
import com.jaldaro.app.bean.home.PhotoWallBean;
import com.jaldaro.app.bean.home.UserSocialBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.me.JsonBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.EditWantDialog;
import com.jaldaro.app.event.DelWallEvent;
import com.jaldaro.app.ui.home.IView.IEditInfoView;
import com.jaldaro.app.ui.home.adapter.UserPhotoWallAdapter;
import com.jaldaro.app.ui.home.presenters.UserEditInfoPresenter;
import com.jaldaro.app.ui.me.activity.SetNickNameActivity;
import com.jaldaro.app.ui.me.activity.SetSignatureActivity;
import com.jaldaro.app.ui.me.activity.VoiceintroduceActivity;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.GlideLoader;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.MessageUtils;
import com.jaldaro.app.utils.OssUtils;
import com.jaldaro.app.utils.PermissionInter;
import com.jaldaro.app.utils.PersissionUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtilsTagKey;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.recyclerview.dragHelpher.MyItemTouchCallback;
import com.jaldaro.app.view.recyclerview.dragHelpher.OnWxRecyclerItemClickListener;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import io.rong.common.CountDownTimer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑用户资料界面
 */
public class UserEditInfoActivity extends BaseActivity implements IEditInfoView {

    @BindView(R.id.rl_nick)
    RelativeLayout mRlNick;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.view_head_verify)
    View mViewHeadVerify;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_account)
    TextView mTvInCome;
    @BindView(R.id.tv_want)
    TextView mTvWant;

    @BindView(R.id.tv_tags_num)
    TextView mTvTagsNum;
    @BindView(R.id.tv_love_tags_num)
    TextView mTvLoveTagsNum;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.lvv)
    LineWaveVoiceView mLvv;
    @BindView(R.id.tv_voice_time)
    TextView mTvVoiceTime;
    @BindView(R.id.iv_voice_bt)
    ImageView ivVoiceBt;
    @BindView(R.id.ll_voice)
    View mLlVoice;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_sign_title)
    TextView mTvSignTitle;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_nick_status)
    TextView tvNickStatus;
    @BindView(R.id.data_completion)
    TextView mDataCompletion;
    @BindView(R.id.tv_voice_status)
    TextView tvVoiceStatus;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;//滚动视图
    /**
     * 0 means the avatar was tapped and 1 means a photo-wall image slot was tapped.
     * onActivityResult reads it and hands it to compressImages, which captures it for the
     * asynchronous upload callbacks.
     */
    private int selectPhotoType;//选择的类型(头像、照片墙)
    @BindView(R.id.iv_edit_vip_frame)
    ImageView mIvVipFrame;//vip用户头像框
    /**
     * Request codes passed to ImagePicker.start and matched in onActivityResult: 101 routes the
     * result to undateVideoInfo and 102 routes it to compressImages.
     */
    private static final int REQUEST_CODE_CHOOSE_VIDEO_MORE = 101; //可以视频
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102; //可以图片
    private UserPhotoWallAdapter mPhotoAdapter;
    private LoginBean.UserInfoBean myInfo; //用户资料
    /**
     * Backing list for the photo wall. initPhotoWallAdater fills it with six empty beans; slot 0
     * is the video and slots 1 to 5 are images, and other methods address slots by these indexes.
     */
    private List<PhotoWallBean> mWallBeanList = new ArrayList<>();
    private UserEditInfoPresenter mPresenter;
    /**
     * Holds the microphone permission item added in init; addVoice passes this list to
     * PersissionUtils.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    @BindView(R.id.tv_note_wall)
    TextView tvNoteWall; //照片相关备注
    @BindView(R.id.tv_note_tag)
    TextView tvNoteTag; //标签相关备注
    @BindView(R.id.tv_social_info)
    TextView tvSocialNote; //社交画像相关备注
    @BindView(R.id.tv_note_love_tag)
    TextView tvLoveTagNote; //择偶要求 相关备注
    @BindView(R.id.head_gold)
    TextView headGold; //头像相关备注

    /**
     * Set in onActivityResult once a non-empty selection arrives, and cleared by initPhotoWall on
     * the next extra-info response.
     */
    private boolean fromSelectImage; //是否有从选择图片界面返回来
    /**
     * Set from getOtherInfo and handed to TagsActivity; while null or empty, the tag row shows a
     * red prompt.
     */
    private int[] tags; //特征标签
    private int[] loveTags; //爱情标签


    @Override
    protected void init() {
        super.init();
        // Registration is needed for DelEvent to receive DelWallEvent posts; onDestroy
        // unregisters.
        EventBus.getDefault().register(this); //注册订阅者
        // init adds this single item, so the permission request made in addVoice covers only audio
        // recording.
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        // The presenter must exist before onResume, which calls getOtherInfo on it; initPresenter
        // also builds the photo wall adapter.
        initPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer and audio are stopped whenever the screen leaves the foreground, so the voice
        // clip does not keep playing and the progress bar stops updating off-screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AudioUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init.
        EventBus.getDefault().unregister(this); //取消注册订阅者
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AudioUtil.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelEvent(DelWallEvent event) {
        // The event may arrive while the activity is closing; in that case it is dropped.
        if (isDestroyed() || isFinishing() || mContext == null) return;
        KLog.d(" DelWallEvent =  " + event.getType());
        // Type 1 means an image was removed, so the whole image list is sent again; every other
        // type clears the wall video.
        if (event.getType() == 1) {
            //删除
            undatePhotoWall();
        } else {
            //删除视频墙(视频)
            delVideoWall();
        }
    }

    private void delVideoWall() {
        KLog.d("  delVideoWall ");
        if (mPresenter != null) {
            // Empty strings for both the link and the duration tell the server to clear the wall
            // video.
            HashMap<String, String> map = new HashMap<>();
            map.put("poster_video", ""); //视频地址
            map.put("poster_video_duration", ""); //视频时长
            if (mPresenter != null) {
                mPresenter.updateUserExtraInfo(map);
            }
        }
    }

    private void initPresenter() {
        // Guarded so that a repeated init keeps the first presenter.
        if (mPresenter == null) {
            mPresenter = new UserEditInfoPresenter(this, this);
        }
        initPhotoWallAdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completion is rebuilt from zero on every resume. initAllInfo adds its share
        // synchronously, and the two requests below add theirs when they answer, each redrawing
        // the label.
        dataCompletion = 0;
        initAllInfo();
        if (mPresenter != null) {
            // The answer comes back in getOtherInfo, which fills the photo wall, the tag counts
            // and the reward notes.
            mPresenter.getOtherInfo(Shareds.getInstance().getUserId() + "");//获取使用者信息
        }
        //获取用户社交画像信息 -- 身高、体重等
        getUserSoicalInfo();
    }

    private void initPhotoWallAdater() {
        // Six placeholder beans give the wall its fixed slots: index 0 for the video and 1 to 5
        // for images.
        mWallBeanList.clear();
        for (int i = 0; i < 6; i++) {
            PhotoWallBean item = new PhotoWallBean();
            mWallBeanList.add(item);
        }
        if (mPhotoAdapter == null) {
            mPhotoAdapter = new UserPhotoWallAdapter(mContext);
        }
        // Three columns over six slots give two rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mRvPhoto.setLayoutManager(layoutManager);
        // The drag callback receives mPhotoAdapter and mWallBeanList, so reordering by drag
        // involves the same list that getAllPhotoWallValue later reads.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new MyItemTouchCallback(mPhotoAdapter, mWallBeanList));
        //将 ItemTouchHelper 附加到 RecyclerView 上
        itemTouchHelper.attachToRecyclerView(mRvPhoto);

        mRvPhoto.setAdapter(mPhotoAdapter);
        // The adapter is handed the six-slot list right away, so empty slots render before any
        // server data arrives.
        mPhotoAdapter.updateItems(mWallBeanList);
        mPhotoAdapter.setOnClickItemListener(new UserPhotoWallAdapter.onClickItemListener() {
            @Override
            public void onClick(int pos) {
                KLog.d("  onItemClick = " + pos);
                // Slot 0 always opens the video picker. Any other slot stores its index in imgPos
                // and marks the pick as a wall image, because the upload finishes asynchronously
                // and needs both values later.
                if (pos == 0) {
                    //第一个位置是视频地址
                    getvideo();
                } else {
                    imgPos = pos;
                    selectPhotoType = 1;
                    getImage();
                }
            }
        });
        // 往 RecyclerView 中添加一个拖动事件的监听器
        mRvPhoto.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvPhoto) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // 如果不是点击在第一个 item 上时才开启拖拽
                if (vh.getLayoutPosition() != 0) {
                    KLog.d("  ");
                    // Only image slots can be dragged, so the video never moves out of index 0,
                    // where initPhotoWall and undateVideoInfo expect it.
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onOtherClick(MotionEvent event) {

            }
        });
    }

    private void getvideo() {
        // Video only, with the camera shown, for clips from 3 000 ms to 30 000 ms; the result
        // returns under code 101.
        ImagePicker.getInstance().
                setTitle("视频").showCamera(true).showImage(false).showVideo(true)
                .setSingleType(true).setMaxCount(0)
                .setShowOriginal(false).setVideoMinDuration(3 * 1000)
                .setVideoMaxDuration(30 * 1000)
                .setImageLoader(new GlideLoader()).start(mContext, REQUEST_CODE_CHOOSE_VIDEO_MORE);
    }

    private void getImage() {
        // Image only, with the camera shown; the result returns under code 102 and is routed by
        // selectPhotoType to the avatar or the wall.
        ImagePicker.getInstance().
                setTitle("图片").showCamera(true).showImage(true).showVideo(false)
                .setSingleType(true).setMaxCount(0)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }

    /**
     * 更新或"移除"Vip用户头像框
     */
    private void updateVipAvatarFrame() {
        // The default frame is used only for a VIP without a reward image; a VIP with a reward
        // image loads that image instead, and a non-VIP hides the frame.
        boolean isVip = myInfo.getIs_vip() == 1;
        boolean useDefaultFrame = isVip && TextUtils.isEmpty(myInfo.getReward_img());
        ViewGroup.LayoutParams params = mIvHead.getLayoutParams();
        // With the default frame, the avatar shrinks to 40dp inside a 56dp frame; otherwise both
        // fill their parent.
        params.width = useDefaultFrame ? getResources().getDimensionPixelSize(R.dimen.dp_40) :
                ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = params.width;
        mIvHead.setLayoutParams(params);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvVipFrame.getLayoutParams();
        layoutParams.height = useDefaultFrame ? getResources().getDimensionPixelSize(R.dimen.dp_56) :
                ViewGroup.LayoutParams.MATCH_PARENT;
        // The negative 3dp top margin pulls the top-aligned default frame up over the avatar; the
        // other case centres it with no margin.
        layoutParams.topMargin = useDefaultFrame ? -getResources().getDimensionPixelSize(R.dimen.dp_3) : 0;
        layoutParams.gravity = useDefaultFrame ? Gravity.CENTER_HORIZONTAL | Gravity.TOP :
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        mIvVipFrame.setLayoutParams(layoutParams);
        mIvVipFrame.setVisibility(isVip ? View.VISIBLE : View.GONE);
        if (useDefaultFrame) {
            ImageLoadeUtils.loadImage(mContext, R.drawable.vip_avatar_frame, mIvVipFrame);
        } else {
            if (isVip) {
                ImageLoadeUtils.loadImage(mContext, myInfo.getReward_img(), mIvVipFrame);
            }
        }
    }

    private void initAllInfo() {
        // The cached record from Shareds is the source for this method. When it is missing, a
        // toast is shown and the rows keep whatever text they already had.
        myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            ToastUtil.showToast("获取信息失败,请重新进入当前界面");
            return;
        }
        if (TextUtils.isEmpty(myInfo.getNick_name())) {
            setRedText(mTvNick, "添加");
            tvNickStatus.setVisibility(View.GONE);
        } else {
            // Any nick status other than 1 is shown as pending review, with the name itself still
            // displayed.
            if (myInfo.getNick_name_status() != 1) {
                tvNickStatus.setVisibility(View.VISIBLE);
                tvNickStatus.setText("待审核");
            } else {
                tvNickStatus.setVisibility(View.GONE);
            }
            setNormalText(mTvNick, myInfo.getNick_name());
        }
        updateVipAvatarFrame();
        ImageLoadeUtils.loadImage(myInfo.getAvatar(), mIvHead);
        if (!TextUtils.isEmpty(myInfo.getAvatar())) {
            // Weights add up to 100: avatar 12.5, gender 6.25, birthday and city 3.125 each,
            // signature 12.5, voice 12.5, six social fields 2.083 each, tags 12.5, love tags 12.5,
            // wall 12.5.
            dataCompletion = dataCompletion + 12.5;
        }
        mViewHeadVerify.setVisibility(myInfo.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
        mTvSex.setText(myInfo.getGender() == 1 ? "男" : "女");
        //性别是必选的
        dataCompletion = dataCompletion + 6.25;
        if (TextUtils.isEmpty(myInfo.getBirthday())) {
            setRedText(mTvBirthday, "添加");
        } else {
            setNormalText(mTvBirthday, myInfo.getBirthday());
            // Birthday and city each count 3.125, so together with gender they make 12.5.
            dataCompletion = dataCompletion + 3.125;
        }

        if (TextUtils.isEmpty(myInfo.getCity())) {
            setRedText(mTvCity, "添加");
        } else {
            setNormalText(mTvCity, myInfo.getCity());
            dataCompletion = dataCompletion + 3.125;
        }
        if (TextUtils.isEmpty(myInfo.getSelf_intro())) {
            tvSignStatus.setVisibility(View.GONE);
            setRedText(mTvSign, "添加个性签名~");
        } else {
            // An unapproved signature hides its text, shows the pending label and adds nothing to
            // completion; only status 1 counts 12.5.
            if (myInfo.getSelf_intro_status() != 1) {
                tvSignStatus.setVisibility(View.VISIBLE);
                tvSignStatus.setText("待审核");
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.VISIBLE);
                tvSignStatus.setVisibility(View.GONE);
                dataCompletion = dataCompletion + 12.5;
            }
            // The row reads "已设置" (set) whether or not the signature is approved; only its
            // visibility differs.
            setNormalText(mTvSign, "已设置");
        }
        if (myInfo.getVoice() == null) {
            mLlVoice.setVisibility(View.GONE);
            tvVoiceStatus.setVisibility(View.GONE);
        } else {
            LoginBean.UserInfoBean.VoiceBean voice = myInfo.getVoice();
            mLlVoice.setVisibility(View.VISIBLE);
            mTvVoiceTime.setText(voice.getDuration() + "″");
            KLog.d("  getStatus = " + voice.getStatus());
            // Status 0 reads as pending and -1 as rejected. Any other value other than 1 shows the
            // status view without changing its text, and only status 1 adds to completion.
            if (voice.getStatus() != 1) {
                tvVoiceStatus.setVisibility(View.VISIBLE);
                if (voice.getStatus() == 0) {
                    tvVoiceStatus.setText("待审核");
                } else if (voice.getStatus() == -1) {
                    tvVoiceStatus.setText("审核不通过");
                }
            } else {
                tvVoiceStatus.setVisibility(View.GONE);
                dataCompletion = dataCompletion + 12.5;
            }
        }
        // Draws the partial total right away; the asynchronous responses redraw it later.
        setDataCompletionNum();
    }

    /**
     * Red main-colour text marks a row that still needs input, such as "添加" (add).
     */
    private void setRedText(TextView textView, String text) {
        if (textView == null || mContext == null) return;
        textView.setText(text);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
    }

    private void setNormalText(TextView textView, String text) {
        // A null value becomes an empty string, so rows for missing fields render blank instead of
        // failing.
        if (text == null) {
            text = "";
        }
        if (textView == null || mContext == null) return;
        textView.setText(text);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorT9));
    }

    /**
     * Launches this screen; it needs no extras because all data comes from the cache and the
     * server.
     */
    public static void toActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, UserEditInfoActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_voice, R.id.rl_nick, R.id.rl_head, R.id.rl_sex, R.id.rl_birthday,
            R.id.rl_city, R.id.rl_height, R.id.rl_want, R.id.rl_weight, R.id.rl_marriage,
            R.id.rl_sign, R.id.rl_account, R.id.rl_job, R.id.rl_tags, R.id.rl_love_tags, R.id.rl_voice})
    public void onClick(View view) {
        // Guarded rows proceed only when ClickUtils.isFastClick returns true, so repeated taps
        // cannot open the same screen or picker twice.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_nick:
                //修改昵称
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mContext, SetNickNameActivity.class));
                break;
            case R.id.iv_head:
            case R.id.rl_head:
                //修改头像

                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The verify overlay is visible when avatar_status is 1. In that state the picker
                // is not opened; a dialog offers the help chat instead.
                if (mViewHeadVerify.getVisibility() == View.VISIBLE) {
                    //头像审核中
                    CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                    commonDialog.setShowHint("您有头像审核中，如有问题可联系在线客服");
                    commonDialog.setOkText("联系客服");
                    commonDialog.setCancelText("取消");
                    commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                        @Override
                        public void onClickOk() {
                            RouterUtilKt.navHelpChat(mContext);
                        }
                    });
                    commonDialog.show();
                } else {
                    selectPhotoType = 0;
                    getImage();
                }
                break;
            // The sex row is shown but has no action on this screen.
            case R.id.rl_sex:
                break;
            case R.id.rl_birthday:
                //生日
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                selectTime();
                break;
            case R.id.rl_city:
                //城市
                if (!ClickUtils.isFastClick()) return;
                selectCity();
                break;
            case R.id.rl_sign:
                startActivity(new Intent(mContext, SetSignatureActivity.class));
                break;
            case R.id.rl_want:
                //我想要
                selectWant();
                break;
            case R.id.rl_marriage:
                //婚姻情况
                selectmarry();
                break;
            case R.id.rl_height:
                //身高
                selectHeight();
                break;
            case R.id.rl_weight:

                selectWeight();
                break;
            case R.id.rl_job:
                selectJob();
                break;
            case R.id.rl_account:
                selectIncome();
                break;
            case R.id.rl_tags:
                //特征标签
                if (!ClickUtils.isFastClick()) return;
                // The current tag ids go along so that TagsActivity can show them; the new count
                // appears after the next onResume.
                TagsActivity.toActivity(mContext, tags);
                break;
            case R.id.rl_love_tags:
                if (!ClickUtils.isFastClick()) return;
                LoveTagsActivity.toActivity(mContext, loveTags);
                break;
            // Tapping the voice strip toggles playback; the separate voice row starts a new
            // recording instead.
            case R.id.ll_voice:
                startPlayVoice();
                break;
            case R.id.rl_voice:
                if (!ClickUtils.isFastClick()) return;
                addVoice();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户社交画像信息
     */
    private void getUserSoicalInfo() {
        // The request is tagged with this activity. Its answer fills the six social rows and adds
        // 2.083 per non-empty field, so six filled fields give 12.498, about 12.5.
        OkGo.<LzyResponse<UserSocialBean>>post("https://api.app.example/user/v1_3_3/my_social_profile")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserSocialBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserSocialBean>> response) {
                        // Late answers that arrive after the activity is finishing, or that carry
                        // no data, are ignored.
                        if (mContext == null || mContext.isFinishing() || response == null ||
                                response.body().data == null) {
                            return;
                        }
                        KLog.d(" getUserSoicalInfo = " + new Gson().toJson(response.body().data));
                        UserSocialBean dataBean = response.body().data;
                        if (!TextUtils.isEmpty(dataBean.getHeight())) {
                            setTextComplete(2, mTvHeight, dataBean.getHeight());
                            // Each filled field adds 2.083; for example, height and weight alone
                            // add 4.166.
                            dataCompletion = dataCompletion + 2.083;
                        }
                        if (!TextUtils.isEmpty(dataBean.getWeight())) {
                            setTextComplete(2, mTvWeight, dataBean.getWeight());
                            dataCompletion = dataCompletion + 2.083;
                        }
                        if (!TextUtils.isEmpty(dataBean.getJob())) {
                            setTextComplete(2, mTvJob, dataBean.getJob());
                            dataCompletion = dataCompletion + 2.083;
                        }
                        if (!TextUtils.isEmpty(dataBean.getIncome())) {
                            setTextComplete(2, mTvInCome, dataBean.getIncome());
                            dataCompletion = dataCompletion + 2.083;
                        }
                        if (!TextUtils.isEmpty(dataBean.getMarriage())) {
                            setTextComplete(2, mTvMarriage, dataBean.getMarriage());
                            dataCompletion = dataCompletion + 2.083;
                        }

                        if (!TextUtils.isEmpty(dataBean.getWant())) {
                            setTextComplete(2, mTvWant, dataBean.getWant());
                            dataCompletion = dataCompletion + 2.083;
                        }

                        // Redraws the label with the social share added to whatever the other
                        // sources have contributed so far.
                        setDataCompletionNum();
                    }
                });
    }

    //选项1
    private List<JobBean> options1Items = new ArrayList<>();
    //选项2
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * 选择工作
     */
    private void selectJob() {
        // Reloads the job tree from job.json into options1Items and options2Items before the
        // picker is built.
        initJsonData();
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是一级选项位置
                if (options1 >= options1Items.size()) return;
                // The second index picks a child name from the chosen parent's child list.
                String jobName = options1Items.get(options1).getName();//名字
                String childJobName = options1Items.get(options1).getChild().get(options2);
                if (!TextUtils.isEmpty(childJobName)) {
                    // A child of "不限" (no limit) is replaced by its parent name; for parent X with
                    // child "不限", the value sent is X. Any other child is sent as it is.
                    if (childJobName.equals("不限") && !TextUtils.isEmpty(jobName)) {
                        editSoical("job", jobName);
                    } else {
                        editSoical("job", childJobName);
                    }
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, false)
                .setTextXOffset(0, 0, 0)
                .build();
        // Two linked wheels: the first lists the parents and the second lists the children at the
        // same parent index.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * 选择体重
     */
    private void selectWeight() {
        List<String> weightList = new ArrayList<>();
        for (int i = 30; i <= 80; i++) {
            weightList.add(i + "kg");
        }
        // The choices run from 30kg to 80kg (51 entries), and setSelectOptions(10) preselects
        // index 10, which is 40kg. The chosen entry is sent with the unit removed.
        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= weightList.size()) return;
                String weight = "";
                if (!TextUtils.isEmpty(weightList.get(options1)) && weightList.get(options1).endsWith("kg")) {
                    // Cuts the text at "kg"; for example, "65kg" becomes "65", and that bare
                    // number is sent and later shown on the row.
                    weight = weightList.get(options1).substring(0, weightList.get(options1).indexOf("kg"));
                }
                KLog.d(" 体重 = " + weight);
                editSoical("weight", weight);
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setSelectOptions(10)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        view.setPicker(weightList);
        view.show();
    }

    /**
     * 选择身高
     */
    private void selectHeight() {
        List<String> heightList = new ArrayList<>();
        // The choices run from 150cm to 190cm (41 entries); preselected index 10 is 160cm.
        for (int i = 150; i <= 190; i++) {
            heightList.add(i + "cm");
        }
        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= heightList.size()) return;
                String cm = "";

                if (!TextUtils.isEmpty(heightList.get(options1)) && heightList.get(options1).endsWith("cm")) {
                    // Removes the unit, so "172cm" is sent as "172".
                    cm = heightList.get(options1).replace("cm", "");
                }
                editSoical("height", cm);
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setSelectOptions(10)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        view.setPicker(heightList);
        view.show();
    }

    /**
     * 选择婚姻
     */
    private void selectmarry() {
        List<String> marriageList = new ArrayList<>();
        // Six fixed choices; the chosen text is sent as it is, under the key "marriage".
        marriageList.add("单身");
        marriageList.add("恋爱中");
        marriageList.add("已婚");
        marriageList.add("丧偶");
        marriageList.add("离异");
        marriageList.add("保密");
        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= marriageList.size()) return;
                editSoical("marriage", marriageList.get(options1) + "");
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        view.setPicker(marriageList);
        view.show();
    }

    /**
     * 选择年收入
     */
    private void selectIncome() {
        List<String> incomeList = new ArrayList<>();
        // Seven income bands, starting with "不限"; the chosen text is sent as it is, under the key
        // "income".
        incomeList.add("不限");
        incomeList.add("5w以下");
        incomeList.add("10w-20w");
        incomeList.add("20w-30w");
        incomeList.add("30w-50w");
        incomeList.add("50w-100w");
        incomeList.add("100w以上");
        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= incomeList.size()) return;
                editSoical("income", incomeList.get(options1) + "");
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        view.setPicker(incomeList);
        view.show();
    }

    /**
     * 选择我想要
     */
    private void selectWant() {
        List<String> wantList = new ArrayList<>();
        // The chosen text is sent as it is, under the key "want".
        wantList.add("交友");
        wantList.add("同城约会");
        wantList.add("寻找伴侣");
        wantList.add("网恋奔现");
        wantList.add("找人结婚");
        wantList.add("线上陪伴");
        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= wantList.size()) return;

                if (!TextUtils.isEmpty(wantList.get(options1))) {
                    if (wantList.get(options1).equals("自定义")) {
                        showEditDialog();
                    } else {
                        editSoical("want", wantList.get(options1) + "");
                    }
                }
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        view.setPicker(wantList);
        view.show();
    }

    /**
     * 编辑社交画像
     * <p>
     * 更改 对应的数值
     */
    private void editSoical(String soicalFiled, String ageString) {
        // Posts one field, named by soicalFiled with the value ageString. Only after a successful
        // response with data is the matching row updated. The completion figure is not changed
        // here; it is rebuilt on the next onResume.
        OkGo.<LzyResponse<EditSocialBean>>post("https://api.app.example/user/v1_3_3/social_profile/modify")
                .params(soicalFiled, ageString)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EditSocialBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<EditSocialBean>> response) {
                        if (mContext == null || mContext.isFinishing() || response == null ||
                                response.body().data == null) {
                            return;
                        }
                        // The row shows the exact value that was sent, so height and weight appear
                        // without units, for example "172".
                        switch (soicalFiled) {
                            case "height":
                                setTextComplete(2, mTvHeight, ageString);
                                break;
                            case "weight":
                                setTextComplete(2, mTvWeight, ageString);
                                break;
                            case "job":
                                setTextComplete(2, mTvJob, ageString);
                                break;
                            case "income":
                                setTextComplete(2, mTvInCome, ageString);
                                break;
                            case "marriage":
                                setTextComplete(2, mTvMarriage, ageString);
                                break;
                            case "want":
                                setTextComplete(2, mTvWant, ageString);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 自定义想法
     */
    private void showEditDialog() {
        // The text confirmed in the dialog updates the want row through type 1.
        EditWantDialog editWantDialog = new EditWantDialog(mContext);
        editWantDialog.setOnSureListener(new EditWantDialog.OnSureListener() {
            @Override
            public void onSure(String str) {
                setTextComplete(1, mTvWant, str);
            }
        });
        editWantDialog.show();
    }


    /**
     * Types 1 and 2 both show the text in the normal colour, and type 0 shows the red "添加" prompt.
     * Null or empty text returns before any type is applied.
     */
    public void setTextComplete(int type, TextView view, String string) {
        if (view == null || TextUtils.isEmpty(string)) {
            return;
        }
        if (type == 2) {
            //填写的
            view.setTextColor(getResources().getColor(R.color.colorT9));
            view.setText(string);
        } else if (type == 0) {
            //空白的默认一行的
            view.setText("添加");
            view.setTextColor(getResources().getColor(R.color.colorMain));
        } else if (type == 1) {
            //自定义填的
            view.setTextColor(getResources().getColor(R.color.colorT9));
            view.setText(string);
        }
    }

    /*
     * 将解析的数据添加到条件选择器中
     */

    private void initJsonData() {
        //获取json数据
        String JsonDate = Utils.getJson(this, "job.json");
        // The asset text is read through Utils.getJson; if parsing fails partway, options1Items
        // holds only the entries parsed before the failure.
        ArrayList<JobBean> itemlist = parseData(JsonDate);
        options1Items = itemlist;
        // options2Items keeps the same index order as options1Items, so the picker's first index
        // selects the matching child list.
        for (JobBean provinceModelss : itemlist) {

            ArrayList<String> childModelList = provinceModelss.getChild();
            options2Items.add(childModelList);
        }
    }

    /**
     * Parses a JSON array by converting each element to a JobBean with Gson. Any exception stops
     * the loop and returns what was parsed up to that point; an unparseable string gives an empty
     * list.
     */
    public ArrayList<JobBean> parseData(String result) { //Gson 解析
        ArrayList<JobBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int j = 0; j < data.length(); j++) {
                JSONObject itemsd = data.optJSONObject(j);
                JobBean entity = gson.fromJson(itemsd.toString(), JobBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // The error is only printed, so callers receive a shorter or empty list rather than an
            // exception.
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 添加语音
     */
    private void addVoice() {
        // The listener must be set before setPermissionList starts the request. Only onFinish does
        // anything: it opens the voice recording screen.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, VoiceintroduceActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDeny() {

            }

            @Override
            public void onGuarantee() {

            }
        });
        // The permission list is the one filled in init, so only microphone access is requested.
        PersissionUtils.setPermissionList(mContext, "请授予麦克风权限，用于添加语音介绍功能", permissions);
    }


    /**
     * Created on the first onDuration callback and reused after that; onStop, onDestroy and the
     * stop paths in startPlayVoice all cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 开始播放语音
     */
    private void startPlayVoice() {
        // mLvv.isPlaying decides the direction of the toggle: playing means stop audio, wave,
        // icon, progress and timer together.
        if (mLvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            mLvv.stopPlay();
            ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
            progress.setProgress(0);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            // Plays the link of the cached voice record; the listener then drives the progress
            // bar, the wave and the icon.
            AudioUtil.getInstance().playLocal(mContext, myInfo.getVoice().getLink());
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void onStop() {
                    if (mLvv == null) return;
                    mLvv.stopPlay();
                    ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
                    progress.setProgress(0);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                @Override
                public void onDuration(final int time) {
                    // The duration becomes the bar maximum and the timer length, and the timer
                    // ticks every 50 ms.
                    progress.setMax(time);
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownTimer(time, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Progress is the elapsed time; for an 8000 ms clip with 6000 ms
                                // left, the bar is at 2000 of 8000.
                                progress.setProgress((int) (time - millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
                                progress.setProgress(0);
                            }
                        }.start();
                    } else {
                        countDownTimer.start();
                    }
                }

                @Override
                public void haveWindowPermission(boolean have) {
                    // Switches the button to the open-voice icon when this callback fires.
                    ivVoiceBt.setImageResource(R.mipmap.user_ic_voice_open);
                }
            });
            // The wave animation starts right after playback is requested; onStop or a second tap
            // ends it.
            mLvv.startPlay();
        }
    }

    /**
     * 此方法用于初始化（创建与种类对应的view）选择器
     */

    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from 1969-01-01 to 2002-12-31 and the
        // initial date is 1996-05-20.
        startDate.set(1969, 0, 1);
        endDate.set(2002, 11, 31);
        selectedDate.set(1996, 4, 20);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as yyyy-MM-dd, for example 1996-05-20, before it is
                // shown and sent.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String s = dateFormat.format(date);
                setNormalText(mTvBirthday, s);
                if (myInfo != null) {
                    // The value is read back from the row and written into the cached record, so a
                    // later initAllInfo shows it even before the server confirms it.
                    myInfo.setBirthday(mTvBirthday.getText().toString());
                    Shareds.getInstance().setMyInfo(myInfo);
                }
                if (mPresenter != null) {
                    //将用户信息上传
                    mPresenter.updateUserInfo("birthday", mTvBirthday.getText().toString());
                }
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)
                .setTextXOffset(0, 0, 0, 0, 0, 0)

                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * 此方法用于初始化（创建与种类对应的view）选择器
     */

    private void selectCity() {
        // The city tree lives in the presenter, so this method does nothing until a presenter
        // exists.
        if (mPresenter == null) {
            return;
        }
        // Fills the presenter's options1Items and options2Items, which the two-wheel picker reads
        // by index.
        mPresenter.initJsonData();
        List<JsonBean> options1Items = mPresenter.options1Items;

        ArrayList<ArrayList<String>> options2Items = mPresenter.options2Items;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (options1 >= options1Items.size()) return;
                //先改变界面数值
                String tx = options1Items.get(options1).getName();
                String tx_two = options1Items.get(options1).getCityList().get(option2).getName();
                // When the province and city names match, such as A and A, the row shows "A";
                // otherwise it shows "A B" with a space between them.
                if (tx.equals(tx_two)) {
                    setNormalText(mTvCity, tx);
                } else {
                    setNormalText(mTvCity, tx + " " + tx_two);
                }
                if (myInfo != null) {
                    myInfo.setCity(mTvCity.getText().toString());
                    Shareds.getInstance().setMyInfo(myInfo);
                }
                // The same text saved to the cache is sent under the key "city".
                mPresenter.updateUserInfo("city", mTvCity.getText().toString()); //将用户信息上传
            }
        })

                .setItemVisibleCount(5)
                .setContentTextSize(21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(true, true, false)
                .setTextXOffset(0, 0, 0)
                .build();

        pvOptions.setPicker(options1Items, options2Items);

        pvOptions.show();
    }

    /**
     * Callback from the presenter after a single-field update; it is ignored once the activity is
     * closing.
     */
    @Override
    public void undateOnsuccess(String value) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        doOnSuccess(value);
    }

    private void doOnSuccess(String value) {
        KLog.d(" doOnSuccess = " + value);
        if (value == null) {
            return;
        }
        switch (value) {
            case "poster_video":
                break;
            case "poster":
                break;
            default:
                break;
        }
    }

    /**
     * Callback after an extra-info update; each key of the map that was sent is handed to
     * doOnSuccess in turn.
     */
    @Override
    public void undateExtraOnsuccess(HashMap<String, String> value) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        for (Map.Entry<String, String> entry : value.entrySet()) {
            doOnSuccess(entry.getKey());
        }
    }

    /**
     * 额外信息（照片墙、标签、奖励提示等）
     *
     * @param userInfoBean 用户信息bean
     */
    @Override
    public void getOtherInfo(EditUserOtherBean userInfoBean) {
        // The response can arrive after the screen closed, so it is dropped then, as is a null
        // bean.
        if (isDestroyed() || isFinishing() || mContext == null) return;
        if (userInfoBean == null) return;
        //照片墙
        initPhotoWall(userInfoBean);
        //用户标签
        tags = userInfoBean.getTags();
        // The total is the number of tags available, used as the denominator on the row.
        int tags_people_total = userInfoBean.getTags_total();
        if (tags == null || tags.length == 0) {
            setRedText(mTvTagsNum, "去设置");
        } else {
            // Three chosen tags out of ten available are shown as "3/10", and having any tags adds
            // 12.5.
            setNormalText(mTvTagsNum, tags.length + "/" + tags_people_total);
            dataCompletion = dataCompletion + 12.5;
        }
        //爱情标签
        loveTags = userInfoBean.getLove_tags();
        int love_tags_people_total = userInfoBean.getLove_tags_total();
        if (loveTags == null || loveTags.length == 0) {
            setRedText(mTvLoveTagsNum, "去设置");
        } else {
            setNormalText(mTvLoveTagsNum, loveTags.length + "/" + love_tags_people_total);
            dataCompletion = dataCompletion + 12.5;
        }
        // Redraws with the wall and tag shares included; the social request may still be adding
        // its share.
        setDataCompletionNum();
        // Each non-empty reward note is shown beside its section, and each empty one hides its
        // view. If the whole bean is null, the notes keep their previous visibility.
        EditUserNoteBean rewardTextBean = userInfoBean.getReward_text();
        if (rewardTextBean != null) {
            if (TextUtils.isEmpty(rewardTextBean.getAvatar())) {
                headGold.setVisibility(View.GONE);
            } else {
                headGold.setVisibility(View.VISIBLE);
                headGold.setText(rewardTextBean.getAvatar());
            }

            if (TextUtils.isEmpty(rewardTextBean.getPoster())) {
                tvNoteWall.setVisibility(View.GONE);
            } else {
                tvNoteWall.setVisibility(View.VISIBLE);
                tvNoteWall.setText(rewardTextBean.getPoster());
            }
            if (TextUtils.isEmpty(rewardTextBean.getTags())) {
                tvNoteTag.setVisibility(View.GONE);
            } else {
                tvNoteTag.setVisibility(View.VISIBLE);
                tvNoteTag.setText(rewardTextBean.getTags());
            }
            if (!TextUtils.isEmpty(rewardTextBean.getLove_tags())) {
                tvLoveTagNote.setVisibility(View.VISIBLE);
                tvLoveTagNote.setText(rewardTextBean.getLove_tags());
            } else {
                tvLoveTagNote.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rewardTextBean.getSocial_profile())) {
                tvSocialNote.setVisibility(View.VISIBLE);
                tvSocialNote.setText(rewardTextBean.getSocial_profile());
            } else {
                tvSocialNote.setVisibility(View.GONE);
            }
        }

    }

    //资料完成的
    private double dataCompletion = 0;

    /**
     * Rounds the running total to a whole percent; for example, 99.998 becomes 100 and 56.25
     * becomes 56.
     */
    private void setDataCompletionNum() {
        long dataCompletion_s = Math.round(dataCompletion);
        // Any rounded value of 99 or more is shown as 100, so a total such as 98.6 also reads
        // 100%.
        if (dataCompletion_s >= 99) {
            dataCompletion_s = 100;
        } else {
            dataCompletion_s = Math.round(dataCompletion);
        }

        mDataCompletion.setText("资料完成度" + dataCompletion_s + "%");
    }

    /**
     * 初始化照片墙
     */
    private void initPhotoWall(EditUserOtherBean userInfoBean) {
        // After returning from the picker, the resume-triggered server data does not fill the wall
        // once, so it does not overwrite the slot the user just filled. The flag is consumed here.
        if (fromSelectImage) {
            fromSelectImage = false;
            // The wall is still counted toward completion when the server reports posters, even
            // though the slots are left untouched.
            if (userInfoBean.getPoster() != null && userInfoBean.getPoster().size() > 0) {
                dataCompletion = dataCompletion + 12.5;
            }
            return;
        }
        // Nothing is filled and nothing is counted when the server reports no posters.
        List<PhotoWallBean> posterBeanList = userInfoBean.getPoster();
        KLog.d(" poster =  " + (posterBeanList == null ? 0 : posterBeanList.size()));
        if (posterBeanList == null || posterBeanList.size() == 0) return;
        if (mWallBeanList == null || mWallBeanList.size() == 0) return;
        dataCompletion = dataCompletion + 12.5;
        PhotoWallBean videoBean = null;
        List<PhotoWallBean> imgList = new ArrayList<>();
        for (int i = 0; i < posterBeanList.size(); i++) {
            PhotoWallBean bean = posterBeanList.get(i);
            KLog.d("  wallBean = " + bean.getLink());
            // Type 2 marks the video and type 1 an image. When several videos arrive, the last one
            // wins; beans of any other type are skipped.
            if (bean.getType() == 2) {
                videoBean = bean;
            } else if (bean.getType() == 1) {
                imgList.add(bean);
            }
        }
        if (videoBean != null) {
            // The video replaces the placeholder in slot 0, which keeps it out of the image slots.
            mWallBeanList.set(0, videoBean);
        }
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                // Images fill slots 1 to 5 in server order, so a sixth image or more finds no slot
                // and is dropped.
                if (mWallBeanList.size() > i + 1) {
                    mWallBeanList.set(i + 1, imgList.get(i));
                }
            }
        }
        if (mPhotoAdapter != null) {
            // One full refresh covers every slot that was replaced above.
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d(" onActivityResult -->> ");
        // Only a successful pick with a non-empty "selectItems" list is handled; cancelled or
        // empty picks leave the wall and fromSelectImage unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> result = data.getStringArrayListExtra("selectItems");
            if (result == null || result.size() == 0) {
                return;
            }
            // Set before routing, because the onResume that follows this callback triggers
            // getOtherInfo, and initPhotoWall must skip that one refresh.
            fromSelectImage = true;
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_VIDEO_MORE:
                    undateVideoInfo(result);
                    break;
                case REQUEST_CODE_CHOOSE_IMAGE_MORE:
                    compressImages(result, selectPhotoType);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Index of the wall slot last tapped, read when the asynchronous image upload finishes.
     */
    private int imgPos;

    private void undateVideoInfo(List<String> result) {
        // Only the first path is used.
        String videoPath = result.get(0);
        VideoInfoBean videoBean = MessageUtils.getVideoBean(videoPath);
        if (videoBean != null) {
            // A duration of 0 is let through; any other duration below 3 is rejected with a toast
            // before uploading.
            if (videoBean.duration != 0 && videoBean.duration < 3) {
                ToastUtil.showToast("视频录制过短,不能少于3s");
                return;
            }
        }

        // The size limit is 30 × 1024 × 1024 = 31 457 280 bytes; a path with no file on disk skips
        // this check.
        if (new File(videoPath).exists() && new File(videoPath).length() > 30 * 1024 * 1024) {
            ToastUtil.showToast("视频文件不能大于30M");
            return;
        }
        OssUtils.putOneVideo(mContext, videoPath, new OssUtils.LoadCallBack() {

            @Override
            public void onSuccess(String imageUrl) {
                // Slot 0 stores the full URL built from the OSS video prefix, while the server
                // receives only the returned name.
                String videoUrl = SpUtilsTagKey.getOssVideoPath() + imageUrl;
                PhotoWallBean bean = mWallBeanList.get(0);
                KLog.d(" videoUrl  = " + videoUrl);
                KLog.d(" name  = " + imageUrl);
                bean.setLink(videoUrl);
                bean.setType(2);
                // The slot redraw is posted to the UI thread because this callback may run on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPhotoAdapter != null) {
                            mPhotoAdapter.notifyItemChanged(0, "");
                        }
                    }
                });
                HashMap<String, String> map = new HashMap<>();
                map.put("poster_video", imageUrl);//视频地址
                // The duration comes from the local probe and is sent as 0 when the probe returned
                // nothing.
                map.put("poster_video_duration", (videoBean != null ? videoBean.duration : 0) + ""); //视频时长
                if (mPresenter != null) {
                    mPresenter.updateUserExtraInfo(map);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void compressImages(List<String> result, final int photoType) {

        for (int i = 0; i < result.size(); i++) {
            // One Luban job runs per selected path. ignoreBy(100) leaves files under 100 KB
            // uncompressed, and every finished file is uploaded with the photoType captured at
            // call time.
            Luban.with(UserEditInfoActivity.this)
                    .load(result.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Paths that are empty or end in .gif, in any letter case, are not
                            // compressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (file == null || !file.exists()) {
                        return;
                    }
                    // Only an existing output file is uploaded.
                    undateImage(file.getPath(), photoType);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("info", "压缩出错" + e.getMessage());
                }
            }).launch();
        }


    }

    /**
     * Uploads the file to OSS, then routes the returned object name to the wall when photoType is
     * 1 and to the avatar otherwise.
     */
    private void undateImage(String imagePath, final int photoType) {
        OssUtils.putOnePhoto(mContext, imagePath, new OssUtils.LoadCallBack() {

            @Override
            public void onSuccess(String imageUrl) {
                KLog.d(" 上传成功 onSuccess name = " + imageUrl);
                KLog.d(" 上传成功 onSuccess photoType = " + photoType);

                if (photoType == 1) {
                    //照片墙
                    toUndatePhotoWall(imageUrl);
                } else {
                    //头像
                    undateHead(imageUrl);
                }
            }

            @Override
            public void onError(String error) {
                KLog.d(" 上传失败 onError ");
            }
        });
    }

    /**
     * 更换头像
     *
     * @param imageUrl 图片名
     */
    private void undateHead(String imageUrl) {
        // The object name is sent under the key "poster". The local copy and the image view use
        // the full URL built from the OSS photo prefix.
        if (mPresenter != null) {
            //上传头像
            mPresenter.updateUserInfo("poster", imageUrl);
        }
        String url = SpUtilsTagKey.getOssPhotoPath() + imageUrl;
        KLog.d(" undateHead =  " + url);
        if (myInfo != null) {
            myInfo.setAvatar(url);
            Shareds.getInstance().setMyInfo(myInfo);
        }
        // The avatar view is updated on the UI thread because the upload callback may run
        // elsewhere.
        runOnUiThread(() -> ImageLoadeUtils.loadImage(url, mIvHead));
    }

    /**
     * 更新照片墙
     */
    public void undatePhotoWall() {
        KLog.d(" undatePhotoWall -->> ");
        // Sends the names of all image slots as one comma-joined string, so the server gets the
        // complete current list rather than a single change.
        String value = getAllPhotoWallValue();
        KLog.d(" value = " + value);
        HashMap<String, String> map = new HashMap<>();
        map.put("poster", value);
        if (mPresenter != null) {
            mPresenter.updateUserExtraInfo(map);
        }
    }

    /**
     * 更新照片墙
     */
    private void toUndatePhotoWall(String imgName) {
        // If imgPos no longer points inside the wall list, the upload result is dropped.
        if (mWallBeanList == null || mWallBeanList.size() <= imgPos) return;
        // The slot keeps the full URL for display and the bare name for getAllPhotoWallValue; type
        // 1 makes the slot count as an image.
        String img = SpUtilsTagKey.getOssPhotoPath() + imgName;
        KLog.d(" img  = " + img);
        PhotoWallBean bean = mWallBeanList.get(imgPos);
        bean.setLink(img);
        bean.setName(imgName);
        bean.setType(1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the tapped slot is redrawn.
                mPhotoAdapter.notifyItemChanged(imgPos, "");
            }
        });
        // Sends the whole wall again so that the server list includes the new image.
        undatePhotoWall();
    }

    /**
     * 获取所有的照片墙value
     *
     * @return 照片墙名value
     */
    private String getAllPhotoWallValue() {
        StringBuilder builder = new StringBuilder();
        if (mWallBeanList != null) {
            for (int i = 0; i < mWallBeanList.size(); i++) {
                String imgName;
                PhotoWallBean bean = mWallBeanList.get(i);
                // Only type-1 slots with a name are included, so slot 0's video and empty
                // placeholders are skipped; for example, names a and b give "a,b".
                if (bean.getType() == 1 && !TextUtils.isEmpty(bean.getName())) {
                    imgName = bean.getName();
                    KLog.d(" imgName =  " + imgName);
                    builder.append(imgName);
                    builder.append(",");
                }
            }
        }
        String result = builder.toString();
        // Strips the final comma; with no named images, the result is an empty string.
        if (result.length() > 0 && result.endsWith(",")) {
            result = result.substring(0, result.lastIndexOf(","));
        }
        return result;
    }
}
