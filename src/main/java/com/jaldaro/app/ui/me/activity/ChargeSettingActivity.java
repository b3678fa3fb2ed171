/*
 * Lets the user view and change the fees others pay to reach them by voice call, video call and
 * private message, pick a charge mode, and switch voice and video calls on or off. On start the
 * screen sends four option queries to one endpoint, differing only in coin_type 0 to 3, and fills
 * the fee labels from the cached user info that Shareds holds. Each query response fills a
 * display-text list and a parallel bean list. A wheel picker shows the text list, and the picked
 * index maps back to the bean at the same position, whose coin value is posted as the new setting.
 * Each successful change updates the on-screen label and also writes mData back through Shareds,
 * so the next read of the cache sees it. The charge-mode picker is skipped while its list is
 * empty; the other pickers are built from whatever their lists hold when the row is tapped.
 */
package com.jaldaro.app.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.me.ChargeBean;
import com.jaldaro.app.bean.me.ChargeSettingBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费设置页面（视频  聊天 通话收费的设置）
 */
public class ChargeSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Voice-fee row, bound to layout_call_money. It is hidden when the coin_type 0 query returns
     * no options or fails. Tapping it opens the voice-fee picker only while calls are permitted.
     */
    @BindView(R.id.layout_call_money)
    RelativeLayout rlSoundCallSetting;
    /**
     * Video-fee row, hidden or shown by the coin_type 1 query in the same way as the voice row.
     */
    @BindView(R.id.layout_video_money)
    RelativeLayout rlVideoSetting;
    /**
     * Message-fee row, driven by the coin_type 2 query. Its id is also one of the click ids, so
     * tapping it opens the message-fee picker.
     */
    @BindView(R.id.layout_private_msg)
    RelativeLayout rlMsgSetting;
    /**
     * Reflects call_permit: the on image for 1 and the off image for any other value, set in init
     * and again after each successful toggle.
     */
    @BindView(R.id.iv_call_on)
    ImageView iv_call_on;
    @BindView(R.id.iv_video_on)
    ImageView iv_video_on;
    @BindView(R.id.tv_call_money)
    TextView tv_call_money;
    @BindView(R.id.tv_video_money)
    TextView tv_video_money;
    /**
     * Shows the per-message fee. It is refreshed only by init and by a successful message-fee
     * change.
     */
    @BindView(R.id.tv_private_msg)
    TextView tv_chat_money;

    /**
     * Charge-mode row, filled by the coin_type 3 query. Tapping it opens the charge-mode picker,
     * which has no permission or charm check.
     */
    @BindView(R.id.layout_charge_mode)
    RelativeLayout rlChargeMode;
    @BindView(R.id.tv_charge_mode)
    TextView tvChargeMode;

    /**
     * Link that opens the explanation page whose address is held in noteUrl.
     */
    @BindView(R.id.tv_cost_web)
    TextView tvCostWeb;

    /**
     * Working copy of the cached user info. Several click branches and callbacks reload it from
     * Shareds, and it is changed and written back after each successful setting. It is null when
     * nothing is cached, and then init and most click branches return early.
     */
    private LoginBean.UserInfoBean mData;
    /**
     * callList and callTextList are parallel: entry i of the text list is the picker label for
     * bean i. Both are cleared and refilled together from the coin_type 0 response.
     */
    private ArrayList<ChargeSettingBean> callList = new ArrayList<>();
    private List<String> callTextList = new ArrayList<>();
    /**
     * videoList pairs with videoTextList (coin_type 1) and msgList pairs with msgTextList
     * (coin_type 2), both kept index-aligned like the voice pair.
     */
    private ArrayList<ChargeSettingBean> videoList = new ArrayList<>();
    private ArrayList<ChargeSettingBean> msgList = new ArrayList<>();
    private List<String> videoTextList = new ArrayList<>();
    private List<String> msgTextList = new ArrayList<>();

    /**
     * Beans from the coin_type 3 query and their labels. Here each bean's coin field holds a mode
     * id that getModeName turns into text.
     */
    private ArrayList<ChargeSettingBean> chargeModeList = new ArrayList<>();
    private List<String> chargeModeTextList = new ArrayList<>();

    /**
     * Explanation page link. Each of the four query callbacks overwrites it with its response's
     * setting_link, so the value comes from whichever response was handled last. When it is empty
     * or null, tapping the link does nothing.
     */
    private String noteUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_setting;
    }


    /**
     * Sends the four option queries before reading user info, so the picker lists load even when
     * no user info is cached. It then paints the toggle icons and fee labels from the cache.
     */
    @Override
    protected void init() {
        user_coin_set_detail();
        user_video_detail();
        user_msg_detail();
        user_charge_mode_detail();

        mData = Shareds.getInstance().getMyInfo();
        if (null == mData) return;
        if (mData.getCall_permit() == 1){
            iv_call_on.setImageResource(R.mipmap.yuying_on);
        }else {
            iv_call_on.setImageResource(R.mipmap.yuying_off);
        }
        if (mData.getVideo_permit() == 1){
            iv_video_on.setImageResource(R.mipmap.yuying_on);
        }else {
            iv_video_on.setImageResource(R.mipmap.yuying_off);
        }
        // The message fee is shown per item, and the voice and video fees per minute. For example,
        // a chat_coin_setting of 5 shows as 5, then the coin unit, then the per-item suffix.
        tv_chat_money.setText(mData.getChat_coin_setting() + CoinUtil.getCoinUnit() + "/条");
        tv_call_money.setText(mData.getCoin_setting() + CoinUtil.getCoinUnit() + "/分钟");
        tv_video_money.setText(mData.getVideo_coin_setting() + CoinUtil.getCoinUnit() + "/分钟");

        // This is only the cached mode; the coin_type 3 response may replace it once
        // updateSelectedChargeModeFromServer finds a selected option.
        tvChargeMode.setText(getModeName(mData.getCharge_mode()));
    }

    //查询语音收费金额
    private void user_coin_set_detail() {
        // Uses FIRST_CACHE_THEN_REQUEST, so OkGo first delivers any cached response through
        // onCacheSuccess and then the network response through onSuccess. Both paths run the same
        // handler.
        OkGo.<LzyResponse<ChargeBean>>post("https://api.app.example/user/v1_1_8/coin/set_detail")
                .params("coin_type", 0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        // Skips UI work once the activity is finishing or destroyed, since the
                        // reply can arrive after the user has left the page.
                        if (!isFinishing() && !isDestroyed() && null != mContext && null != response) {
                            if (response.body().data == null)return;
                            noteUrl = response.body().data.getSetting_link();
                            // A missing or empty option list hides the row so it cannot be tapped,
                            // and it leaves the earlier lists as they were.
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rlSoundCallSetting.setVisibility(View.GONE);
                                return;
                            }
                            rlSoundCallSetting.setVisibility(View.VISIBLE);
                            // Clearing both lists before refilling stops them doubling when the
                            // network response follows the cached one, and keeps the two lists the
                            // same length.
                            callTextList.clear();
                            callList.clear();
                            for (ChargeSettingBean bean : response.body().data.getList()) {
                                // CoinUtil.replaceCoinText produces each display label. The bean
                                // list keeps the beans unchanged, so picker index i still finds
                                // the matching option.
                                callTextList.add(CoinUtil.replaceCoinText(bean.getText()));
                            }
                            callList.addAll(response.body().data.getList());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        // Sends cached data through the same handler, so the rows and lists fill
                        // before the network reply arrives.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        // A failed query hides the row, even when a cached response had already
                        // shown it.
                        super.onError(response);
                        if (!isFinishing() && !isDestroyed() && null != mContext) {
                            rlSoundCallSetting.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //查询视频收费金额
    private void user_video_detail() {
        // Same flow as the voice query, but coin_type 1 fills the video lists and shows or hides
        // the video row.
        OkGo.<LzyResponse<ChargeBean>>post("https://api.app.example/user/v1_1_8/coin/set_detail")
                .params("coin_type", 1)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        if (!isFinishing() && !isDestroyed() && null != mContext && null != response) {
                            if (response.body().data == null)return;
                            noteUrl = response.body().data.getSetting_link();
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rlVideoSetting.setVisibility(View.GONE);
                                return;
                            }
                            rlVideoSetting.setVisibility(View.VISIBLE);
                            videoTextList.clear();
                            videoList.clear();
                            for (ChargeSettingBean bean : response.body().data.getList()) {
                                videoTextList.add(CoinUtil.replaceCoinText(bean.getText()));
                            }
                            videoList.addAll(response.body().data.getList());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        if (!isFinishing() && !isDestroyed() && null != mContext) {
                            rlVideoSetting.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //查询消息收费金额
    private void user_msg_detail() {
        // Same flow again, with coin_type 2 filling the message lists. The only difference is that
        // it logs its callbacks.
        OkGo.<LzyResponse<ChargeBean>>post("https://api.app.example/user/v1_1_8/coin/set_detail")
                .params("coin_type", 2)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        KLog.d(" onSuccess ");
                        if (!isFinishing() && !isDestroyed() && null != mContext && null != response) {
                            if (response.body().data == null)return;
                            noteUrl = response.body().data.getSetting_link();
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rlMsgSetting.setVisibility(View.GONE);
                                return;
                            }
                            rlMsgSetting.setVisibility(View.VISIBLE);
                            msgTextList.clear();
                            msgList.clear();
                            for (ChargeSettingBean bean : response.body().data.getList()) {
                                msgTextList.add(CoinUtil.replaceCoinText(bean.getText()));
                            }
                            msgList.addAll(response.body().data.getList());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        KLog.d(" onError " + response.getException().getMessage());
                        if (!isFinishing() && !isDestroyed() && null != mContext) {
                            rlMsgSetting.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //查询开口扣费方式（数据驱动）
    private void user_charge_mode_detail() {
        // Same cache-then-network query with coin_type 3. Unlike the fee queries, labels are not
        // passed through CoinUtil, and the option marked selected by the server is applied after
        // the lists are built.
        OkGo.<LzyResponse<ChargeBean>>post("https://api.app.example/user/v1_1_8/coin/set_detail")
                .params("coin_type", 3)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        if (!isFinishing() && !isDestroyed() && null != mContext && null != response) {
                            if (response.body().data == null)return;
                            noteUrl = response.body().data.getSetting_link();
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rlChargeMode.setVisibility(View.GONE);
                                return;
                            }
                            rlChargeMode.setVisibility(View.VISIBLE);
                            chargeModeTextList.clear();
                            chargeModeList.clear();
                            for (ChargeSettingBean bean : response.body().data.getList()) {
                                // The label is the text, followed by the sub_text in full-width
                                // parentheses when sub_text is not empty. Text A with sub_text B
                                // gives A（B）, while an empty sub_text leaves just A.
                                StringBuilder listStr = new StringBuilder(bean.getText());
                                if (!TextUtils.isEmpty(bean.getSub_text())) {
                                    listStr.append("（").append(bean.getSub_text()).append("）");
                                }
                                chargeModeTextList.add(listStr.toString());
                                // Each bean is added in the same loop pass as its label, which
                                // keeps the two lists index-aligned.
                                chargeModeList.add(bean);
                            }
                            // Runs on the cached pass and again on the network pass, so the
                            // network's selection is applied last when both arrive.
                            updateSelectedChargeModeFromServer(chargeModeList);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        if (!isFinishing() && !isDestroyed() && null != mContext) {
                            rlChargeMode.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * One handler for all bound clicks. The voice, fee and message branches reload mData from
     * Shareds first. The two video branches use mData as last assigned.
     */
    @OnClick({R.id.layout_call, R.id.layout_video, R.id.layout_private_msg, R.id.tv_cost_web,
            R.id.layout_call_money, R.id.layout_charge_mode, R.id.layout_video_money, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_call:
                // The toggle sends the opposite of the cached permit: a cached 1 sends op 0, and
                // anything else sends op 1. The icon and the cache change only after the server
                // reports success.
                mData = Shareds.getInstance().getMyInfo();
                if (null == mData) return;
                if (mData.getCall_permit() == 1){
                    user_call_permit(0);
                }else {
                    user_call_permit(1);
                }
                break;
            case R.id.layout_call_money:
                mData = Shareds.getInstance().getMyInfo();
                if (null == mData) return;
                // The voice-fee picker opens only while call_permit is 1; otherwise the tap does
                // nothing.
                if (mData.getCall_permit()!=1) return;
                selectCall();
                break;
            case R.id.layout_video_money:
                if (null == mData) return;
                // The video-fee picker opens only while video_permit is 1 on the current mData.
                if (mData.getVideo_permit()!=1) return;
                selectVideo();
                break;
            case R.id.layout_video:
                if (null == mData) return;
                if (mData.getVideo_permit() == 1){
                    user_video_permit(0);
                }else {
                    user_video_permit(1);
                }
                break;
            case R.id.layout_charge_mode:
                selectChargeMode();
                break;

            case R.id.layout_private_msg:
                mData = Shareds.getInstance().getMyInfo();
                // Unlike the voice and video fees, the message-fee picker has no permit check.
                if (null == mData) return;
                selectMsg();
                break;
            case R.id.tv_cost_web:
                // Goes on only when ClickUtils.isFastClick() returns true; other taps are ignored
                // here.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(noteUrl)) return;
                // CommonWebViewActivity receives the link and the page title through the url and
                // title extras.
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", noteUrl);
                intent.putExtra("title", "收费设置说明");

                startActivity(intent);
                break;
        }
    }

    //语音开关
    private void user_call_permit(final int op){
        // Posts op as the new voice permit. On success the icon follows op (1 shows on, anything
        // else off), and op is stored in mData and written to Shareds, so the next toggle reads
        // the new value. onError only defers to JsonCallback, which leaves the icon and the cache
        // unchanged.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/call_permit")
                .params("op",op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Log.e("yyyy","onSuccess");
                        if (op ==1){
                            iv_call_on.setImageResource(R.mipmap.yuying_on);
                        }else {
                            iv_call_on.setImageResource(R.mipmap.yuying_off);
                        }
                        mData.setCall_permit(op);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //视频开关
    private void user_video_permit(final int op){
        // Video counterpart of user_call_permit. It posts op to the video permit endpoint and, on
        // success, updates iv_video_on and video_permit in the same way.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/video_permit")
                .params("op",op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Log.e("yyyy","onSuccess");
                        if (op ==1){
                            iv_video_on.setImageResource(R.mipmap.yuying_on);
                        }else {
                            iv_video_on.setImageResource(R.mipmap.yuying_off);
                        }
                        mData.setVideo_permit(op);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Gate for fee options. It returns true only when user info exists and its charm value is a
     * non-empty string that, parsed as an integer, is at least charmRequired. For example, charm
     * 120 passes a limit of 100, charm 80 fails it, and a missing charm value always fails.
     */
    public boolean isCanSetting(int charmRequired) {
        if (mData == null) return false;
        if (TextUtils.isEmpty(mData.getCharm_value())) return false;
        return Integer.valueOf(mData.getCharm_value()) >= charmRequired;
    }


    //设置语音收费弹窗
    private void selectCall() {
        // Builds a single-column wheel. The picker shows callTextList, and the callback resolves
        // the chosen index in callList, which is why the two lists must stay aligned.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1,int options2, int options3, View v) {
                // Returns if the index is past the end of the bean list, so a label with no
                // matching bean is ignored.
                if (options1 >= callList.size()) return;
                // The option's level_limit is the charm value needed to choose this fee.
                int charmRequired = callList.get(options1).getLevel_limit();
                if (isCanSetting(charmRequired)) {
                    // The coin amount is sent as a string; for example, coin 30 becomes "30".
                    coinSetMy(callList.get(options1).getCoin() + "");
                } else {
                    // The toast includes the required charm value so the user sees the threshold.
                    ToastUtil.showToast("魅力值不足，魅力值" + charmRequired + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5).setContentTextSize(21).setLineSpacingMultiplier(3f).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor(("#ffffff")))
                .setSubmitColor(Color.parseColor(("#333333")))
                .setCancelColor(Color.parseColor(("#333333")))
                .setSubCalSize(16)
                .setCyclic(false, false, false).setTextXOffset(0, 0, 0).build();
        pvOptions.setPicker(callTextList);
        pvOptions.show();
    }

    //设置视频收费弹窗
    private void selectVideo() {
        // Video-fee picker, built the same way as the voice picker. It resolves the choice in
        // videoList and saves it through coinSetVideo.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,int options3, View v) {
                if (options1 >= videoList.size()) return;
                int charmRequired = videoList.get(options1).getLevel_limit();
                if (isCanSetting(charmRequired)) {
                    coinSetVideo(videoList.get(options1).getCoin() + "");
                } else {
                    ToastUtil.showToast("魅力值不足，魅力值" + charmRequired + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5).setContentTextSize(21).setLineSpacingMultiplier(3f).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor(("#ffffff")))
                .setSubmitColor(Color.parseColor(("#333333")))
                .setCancelColor(Color.parseColor(("#333333")))
                .setSubCalSize(16)
                .setCyclic(false, false, false).setTextXOffset(0, 0, 0).build();
        pvOptions.setPicker(videoTextList);
        pvOptions.show();
    }

    //设置消息收费弹窗
    private void selectMsg() {
        // Message-fee picker with the same build and charm check. It resolves the choice in
        // msgList and saves it through coinSetPrivateMsg.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,int options3, View v) {
                if (options1 >= msgList.size()) return;
                int charmRequired = msgList.get(options1).getLevel_limit();
                if (isCanSetting(charmRequired)) {
                    coinSetPrivateMsg(msgList.get(options1).getCoin() + "");
                } else {
                    ToastUtil.showToast("魅力值不足，魅力值" + charmRequired + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5).setContentTextSize(21).setLineSpacingMultiplier(3f).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor(("#ffffff")))
                .setSubmitColor(Color.parseColor(("#333333")))
                .setCancelColor(Color.parseColor(("#333333")))
                .setSubCalSize(16)
                .setCyclic(false, false, false).setTextXOffset(0, 0, 0).build();
        pvOptions.setPicker(msgTextList);
        pvOptions.show();
    }

    //设置个人语音收费
    private void coinSetMy(final String my_coin_set) {
        // Posts the chosen fee with coin_type 0. On success it sets coin_setting in mData, writes
        // mData back to Shareds and relabels the row; for example, "30" shows as 30, the coin unit
        // and the per-minute suffix. It uses mData without reloading, relying on the reload done
        // when the row was tapped.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/coin/set_my")
                .params("my_coin_set", my_coin_set)
                .params("coin_type", 0)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        mData.setCoin_setting(my_coin_set);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_call_money.setText(my_coin_set + CoinUtil.getCoinUnit() + "/分钟");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //设置个人视频收费
    private void coinSetVideo(final String my_coin_set) {
        // Same save with coin_type 1. On success it sets video_coin_setting and the per-minute
        // video label, using mData as last assigned.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/coin/set_my")
                .params("my_coin_set", my_coin_set)
                .params("coin_type", 1)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        mData.setVideo_coin_setting(my_coin_set);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_video_money.setText(my_coin_set + CoinUtil.getCoinUnit() + "/分钟");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //设置个人消息收费
    private void coinSetPrivateMsg(final String my_coin_set) {
        // Same save with coin_type 2. On success it sets chat_coin_setting and labels the row per
        // item rather than per minute.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/coin/set_my")
                .params("my_coin_set", my_coin_set)
                .params("coin_type", 2)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        mData.setChat_coin_setting(my_coin_set);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_chat_money.setText(my_coin_set + CoinUtil.getCoinUnit() + "/条");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Takes the first bean with selected equal to 1 and treats its coin field as the mode id. For
     * example, beans with coin 0 (not selected) and coin 1 (selected) give mode 1, which is then
     * labelled and saved. When no bean is selected, the label and cache keep the values set in
     * init.
     */
    private void updateSelectedChargeModeFromServer(List<ChargeSettingBean> list) {
        int selected = -1;
        for (ChargeSettingBean bean : list) {
            if (bean.getSelected() == 1) {
                selected = bean.getCoin();
                break;
            }
        }
        if (selected == -1) return;
        tvChargeMode.setText(getModeName(selected));
        // Reloads from Shareds before writing, so the mode is saved onto the latest cached user
        // info.
        mData = Shareds.getInstance().getMyInfo();
        if (mData != null) {
            mData.setCharge_mode(selected);
            Shareds.getInstance().setMyInfo(mData);
        }
    }

    //设置开口扣费方式滚轮弹窗
    private void selectChargeMode() {
        // Without options from the coin_type 3 query, the tap does nothing.
        if (chargeModeList.isEmpty()) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 >= chargeModeList.size()) return;
                // For charge-mode beans the coin field is the mode id, not an amount, and no charm
                // check applies.
                int charge_mode = chargeModeList.get(options1).getCoin();
                setChargeMode(charge_mode);
            }
        }).setItemVisibleCount(5).setContentTextSize(18).setLineSpacingMultiplier(3f).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor(("#ffffff")))
                .setSubmitColor(Color.parseColor(("#333333")))
                .setCancelColor(Color.parseColor(("#333333")))
                .setSubCalSize(16)
                .setCyclic(false, false, false).setTextXOffset(0, 0, 0).build();
        pvOptions.setPicker(chargeModeTextList);
        pvOptions.show();
    }

    //请求接口设置开口扣费方式
    private void setChargeMode(final int chargeMode) {
        // Unlike the fee setters, it sends the choice as charge_mode alongside coin_type 3 rather
        // than as my_coin_set. On success it relabels the row, reloads mData and stores the mode
        // in the cache.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/coin/set_my")
                .params("coin_type", 3)
                .params("charge_mode", chargeMode)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        tvChargeMode.setText(getModeName(chargeMode));
                        mData = Shareds.getInstance().getMyInfo();
                        if (mData != null) {
                            mData.setCharge_mode(chargeMode);
                            Shareds.getInstance().setMyInfo(mData);
                        }
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Maps mode 1 to the first label and every other value, including 0, to the second. It is used
     * for the initial label, for the option marked selected by the server and after each
     * successful change.
     */
    private String getModeName(int mode) {
        return mode == 1 ? "智能收费" : "普通收费";
    }

}
