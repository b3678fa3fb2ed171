/*
 * Shows the user's avatar, lets them replace it, and runs face verification against it. Replacing
 * goes getImage, then onActivityResult, compressImages, undateImage and undateHead, and ends with
 * the new path cached in Shareds and shown in ivHead. Verification goes getToken, then toIdentity
 * and refreshResult, and finishes by opening IdentityHeadStatusActivity and closing this screen.
 * The profile is reloaded from the server on each onResume, and the myInfo field it fills decides
 * whether verification may start. The data field set by getToken is read later by refreshResult,
 * so the two network calls must happen in that order.
 */
package com.jaldaro.app.ui.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.base.IdentityTokenBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.GlideLoader;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.OssUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtilsTagKey;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityHeadActivity extends BaseActivity {

    /**
     * These four views are filled by the generated IdentityHeadActivity_ViewBinding from the
     * layout returned by getLayoutId, and they are set back to null when the binding is cleared.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_to_identity_head)
    TextView tvToIdentHead;
    @BindView(R.id.tv_undate_head)
    TextView tvUndateHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Last known profile. It starts from the Shareds cache in init and is replaced by each
     * successful getUserInfo reply; only its avatar status is read here.
     */
    private LoginBean.UserInfoBean myInfo;


    /**
     * Starts this screen with no extras; everything it needs is loaded later from Shareds and the
     * server.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, IdentityHeadActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // The myInfo read below may be stale until the request made in onResume returns.
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setStatusBarHeight();

        myInfo = Shareds.getInstance().getMyInfo();
        tvToIdentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick rejects are dropped, so a quick second tap does
                // not start another token request.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // With a known profile, status 1 (the message says the avatar is under manual
                // review) or status 2 (the message says review failed) stops here. Any other
                // value, or no profile at all, goes on to getToken.
                if (myInfo != null) {
                    if (myInfo.getAvatar_status() == 1) {
                        ToastUtil.showToast("您的头像正在审核中，请等待人工审核通过后再认证");
                        return;

                    } else if (myInfo.getAvatar_status() == 2) {
                        ToastUtil.showToast("您的头像审核不通过，请重新提交头像再认证");
                        return;
                    }
                }

                getToken();
            }
        });

        toolbar.setNavigationOnClickListener(v -> finish());
        tvUndateHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                getImage();
            }
        });
    }


    /**
     * The same request code is used to start the picker and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

    private void getImage() {
        // Opens the picker for still images only, with a camera entry. The chosen paths come back
        // through onActivityResult.
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(0)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that returning from the picker, the verifier or the status screen
        // refreshes the avatar and its review status.
        getUserInfo();
    }

    private void getUserInfo() {
        String url = "https://api.app-host.example/user/my_profile";
        // NO_CACHE makes each call go to the network, so a status changed on the server is seen on
        // the next resume.
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> tPostRequest =
                OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(url)
                        .cacheMode(CacheMode.NO_CACHE)
                        .tag(this);
        tPostRequest.execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {

                        // The reply can arrive after the screen has closed, so views are only
                        // touched while it is alive. A null payload keeps both the previous myInfo
                        // and the cached profile.
                        if (mContext != null && !isFinishing() && !isDestroyed()) {
                            if (response.body().data == null) {
                                return;
                            }
                            myInfo = response.body().data;
                            Shareds.getInstance().setMyInfo(response.body().data);
                            if (response.body().data != null && ivHead != null) {
                                //加载头像 圆角
                                ImageLoadeUtils.loadCornerImage(mContext, response.body().data.getAvatar(), 8, ivHead);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        KLog.d(" getUserInfo onError  ");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head;
    }

    /**
     * Token reply from getToken. refreshResult sends its certifyId back, or an empty string if no
     * token has arrived.
     */
    private IdentityTokenBean data;

    private void getToken() {
        // The dialog is closed in both callbacks, except on success when the activity is already
        // finishing or destroyed.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
        // vrfy_type 2 is also sent by refreshResult, so both calls name the same check. metaInfos
        // carries the device data collected by ZIMFacade.getMetaInfos.
        PostRequest<LzyResponse<IdentityTokenBean>> postRequest =
                OkGo.<LzyResponse<IdentityTokenBean>>post("https://api.app-host.example/auth/aliyun/verfy_token")
                        .params("vrfy_type", "2")
                        .params("metaInfos", ZIMFacade.getMetaInfos(mContext))
                        .tag(this);

        postRequest.execute(new JsonCallback<LzyResponse<IdentityTokenBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IdentityTokenBean>> response) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                LoadingDialogUtil.getInstance().closeLoadingDialog();

                if (response.body() != null && response.body().data != null) {
                    data = response.body().data;
                    KLog.d("  onSuccess = " + response.toString());

                    String certifyId = data.getCertifyId();
                    // An empty certifyId ends the flow with no message; the dialog is already
                    // closed.
                    if (!TextUtils.isEmpty(certifyId)) {
                        // 人脸识别  开始刷脸认证
                        toIdentity(certifyId);
                    }
                } else {
                    ToastUtil.showToast(" 获取token失败! ");
                }
            }

            @Override
            public void onError(Response<LzyResponse<IdentityTokenBean>> response) {
                super.onError(response);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // A MyServerException carries the server's own text, which is shown as is; any
                // other failure shows a generic text.
                if (response != null && response.getException() != null
                        && response.getException() instanceof MyServerException) {
                    ToastUtil.showToast("" + ((MyServerException) response.getException()).getMsg());
                } else {
                    ToastUtil.showToast(" onError ");
                }
                KLog.d("  onError = " + response.getException().getMessage());
            }
        });


    }

    /**
     * Runs ZIMFacade verification for the given certifyId; its callback receives the outcome.
     */
    private void toIdentity(String certifyId) {
        ToastUtil.showToast("正在打开认证界面，请稍等");
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(IdentityHeadActivity.this);

        HashMap<String, String> aliPayExtParams = new HashMap<String, String>();
        // Video recording is switched off through the extension map passed to verify.
        aliPayExtParams.put("ext_params_key_use_video", "false"); // 是否开启视频
        zimFacade.verify(
                certifyId,
                true,
                aliPayExtParams,
                new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {

                        // Only code 1000 counts as a pass. A null response or any other code shows
                        // a retry message and does not contact the server.
                        if (response != null && 1000 == response.code) {
                            KLog.d(" 认证通过  ");
                            ToastUtil.showToast("认证通过");
                            //需要调用服务器接口进行确认
                            refreshResult();
                        } else {
                            KLog.d(" 认证不通过  ");
                            ToastUtil.showToast("认证不通过,请重试");
                        }
                        return true;
                    }
                });
    }

    /**
     * Maps a result code string to a user message. A null or empty code and unknown codes each get
     * their own fallback text; for example "3204" and "3206" both give the same message.
     */
    private void showErrorMsg(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("未完成认证, 请重试 ");
        } else if (code.equals("3001")) {
            ToastUtil.showToast("认证token无效或已过期");
        } else if (code.equals("3101")) {
            ToastUtil.showToast("用户姓名身份证实名校验不匹配");
        } else if (code.equals("3102")) {
            ToastUtil.showToast("实名校验身份证号不存在");
        } else if (code.equals("3103")) {
            ToastUtil.showToast("实名校验身份证号不合法");
        } else if (code.equals("3104")) {
            ToastUtil.showToast("认证已通过，重复提交");
        } else if (code.equals("3203")) {
            ToastUtil.showToast("设备不支持刷脸");
        } else if (code.equals("3204") || code.equals("3206")) {
            ToastUtil.showToast("非本人操作");
        } else if (code.equals("-50")) {
            ToastUtil.showToast("用户活体失败次数超过限制");
        } else {
            ToastUtil.showToast("未完成认证");
        }

    }

    /**
     * Asks the server to confirm the check for the stored certifyId. Either outcome opens
     * IdentityHeadStatusActivity (1 on success, 2 on error) and closes this screen, so the status
     * screen shows the result.
     */
    private void refreshResult() {
        PostRequest<LzyResponse> tPostRequest =
                OkGo.<LzyResponse>post("https://api.app-host.example/auth/aliyun/verfy_result")
                        .params("vrfy_type", "2")
                        .params("certifyId", data == null ? "" : data.getCertifyId())
                        .tag(this);
        tPostRequest.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                KLog.d(" refreshResult onSuccess ");
                IdentityHeadStatusActivity.toActivity(mContext, 1);
                finish();
            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
                KLog.d(" refreshResult onError ");
                IdentityHeadStatusActivity.toActivity(mContext, 2);
                finish();

            }
        });
    }

    private void compressImages(List<String> mPicList) {

        // Each selected path gets its own Luban job. Each output file is uploaded and posted on
        // its own, so with several selections the order in which the jobs finish decides the
        // avatar that is posted last.
        for (int i = 0; i < mPicList.size(); i++) {
            //压缩
            Luban.with(this)
                    .load(mPicList.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            if (file != null && file.exists()) {
                                // Only an existing output file is uploaded. A compression error is
                                // only logged, and that image is dropped.
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.e("info", "压缩出错" + e.getMessage());
                        }
                    }).launch();
        }

    }

    private void undateImage(String imgPath) {

        // OssUtils uploads the file and reports the stored object name, which undateHead posts as
        // the new avatar. An upload failure is only logged.
        OssUtils.putOnePhoto(mContext, imgPath, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                KLog.d(" 上传成功 onSuccess name = " + name);
                undateHead(name);
            }

            @Override
            public void onError(String msg) {
                KLog.d(" 上传失败 onError ");

            }
        });
    }

    /**
     * Posts the uploaded name as poster. On success the display path is
     * SpUtilsTagKey.getOssPhotoPath() followed by the name, and the cached profile gets that
     * avatar and status 1. myInfo itself only changes on the next getUserInfo.
     */
    private void undateHead(String name) {
        PostRequest<LzyResponse<CommonBean>> tPostRequest =
                OkGo.<LzyResponse<CommonBean>>post("https://api.app-host.example/user/profile/modify")
                        .params("poster", name)
                        .cacheMode(CacheMode.NO_CACHE)
                        .tag(this);
        tPostRequest.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                KLog.d("updateUserInfo --->> ", "onSuccess");

                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                    String path = SpUtilsTagKey.getOssPhotoPath() + name;
                    KLog.d(" undateHead =  " + path);

                    LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
                    if (info != null) {
                        info.setAvatar(path);
                        info.setAvatar_status(1);
                        Shareds.getInstance().setMyInfo(info);
                    }

                    // The image load is posted to the UI thread before ivHead is touched.
                    IdentityHeadActivity.this.runOnUiThread(() -> {
                        ImageLoadeUtils.loadImage(path, ivHead);
                    });

                }

            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                KLog.d("updateUserInfo --->> ", "onError");

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        KLog.d(" onActivityResult -->> ");
        // Cancelled picks, a missing Intent and an empty selectItems list are all ignored. Only a
        // result under REQUEST_CODE_CHOOSE_IMAGE_MORE starts compression.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> mSelectList = data.getStringArrayListExtra("selectItems");
            if (mSelectList == null || mSelectList.size() == 0) {
                return;
            }
            if (requestCode == REQUEST_CODE_CHOOSE_IMAGE_MORE) {
                //选择图片成功
                compressImages(mSelectList);
            }
        }
    }

}
