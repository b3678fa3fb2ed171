/*
 * Shows the details of one past call. init reads the channel id and call type from the launching
 * intent, wires the back and evaluate buttons, sets up the tag list and then posts a request for
 * the call's detail. The response fills in the avatar, name, coin amount, duration and times, and
 * picks the titles by call role. It also toggles the evaluate button and shows any existing
 * comment's tags, level icon and text. mDetailBean stays null until the first successful response;
 * after that the evaluate button hands the loaded user id and call type to the shared
 * AgoraEndCallHelper before opening CallEvaluateActivity.
 */
package com.jaldaro.app.ui.message.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.message.CallDetailBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraEndCallHelper;
import com.jaldaro.app.ui.evaluate.activity.CallEvaluateActivity;
import com.jaldaro.app.ui.evaluate.activity.adapter.EvaluateHistoryTagAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

public class CallHistoriesDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_time_title)
    TextView tv_time_title;
    @BindView(R.id.tv_money_title)
    TextView tv_money_title;
    @BindView(R.id.tv_start_time_title)
    TextView tv_start_time_title;
    @BindView(R.id.tv_end_time_title)
    TextView tv_end_time_title;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_to_evaluate)
    TextView tvToEvaluate;
    private EvaluateHistoryTagAdapter mTagAdapter;
    /**
     * Read from the intent in init; if the launcher sent no channel_id it stays null and is passed
     * on as-is to both the request and AgoraEndCallHelper.
     */
    private String channel_id;
    /**
     * Defaults to 0 when the intent has no call_type extra; it is sent to the server as its
     * decimal string, e.g. 2 becomes "2".
     */
    private int callType;

    /**
     * Set only in onSuccess when the body carries data, and used as the guard for the evaluate
     * click.
     */
    private CallDetailBean mDetailBean;
    @BindView(R.id.iv_evaluate_status)
    ImageView ivEvaluateStatus;
    @BindView(R.id.tv_evaluate_status)
    TextView tvEvaluateStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_histories_detail;
    }

    @Override
    protected void init() {
        channel_id = getIntent().getStringExtra("channel_id");
        callType = getIntent().getIntExtra("call_type", 0);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when ClickUtils.isFastClick returns true; any other
                // result drops it.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Before the detail has loaded there is no chat user or call type to pass on, so
                // the tap does nothing.
                if (mDetailBean == null) return;
                // The three setters fill the shared helper before toActivity, which takes no
                // arguments; user id and call type come from the loaded detail, while the channel
                // id comes from the intent.
                AgoraEndCallHelper.getInstance().setUserId(mDetailBean.getChat_user_id());
                AgoraEndCallHelper.getInstance().setCallType(mDetailBean.getCall_type());
                AgoraEndCallHelper.getInstance().setChannel_id(channel_id);
                CallEvaluateActivity.toActivity();
            }
        });
        // The adapter must exist before call_detail runs, because the response handler fills tags
        // only when mTagAdapter is non-null.
        initAdapter();
        call_detail();
    }

    private void initAdapter() {
        // The null check makes repeat calls keep the first adapter and layout manager instead of
        // replacing them.
        if (mTagAdapter == null) {
            mTagAdapter = new EvaluateHistoryTagAdapter(mContext);
            // The flexbox layout manager wraps the tag items into as many rows as they need.
            FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext);
            rvList.setLayoutManager(mFlexboxLayoutManager);
            rvList.setAdapter(mTagAdapter);
        }
    }

    /**
     * With FIRST_CACHE_THEN_REQUEST a cached response, if there is one, is delivered before the
     * network one, so onSuccess can run twice and the second run overwrites what the first showed;
     * the tag lets requests be cancelled by this activity.
     */
    private void call_detail() {
        OkGo.<LzyResponse<CallDetailBean>>post("https://api.callapp.example/index/call_detail")
                .params("channel_id", channel_id)
                .params("call_type", callType + "")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallDetailBean>> response) {
                        KLog.d("call_detail -->> ", "onSuccess");
                        // Skips all view updates when the response arrives after the activity has
                        // begun finishing or has been destroyed.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        // A body without data leaves every view as it was, including values from
                        // an earlier cached delivery.
                        if (response.body().data == null) {
                            return;
                        }
                        mDetailBean = response.body().data;
                        ImageLoadeUtils.loadImage(mDetailBean.getChat_avatar(), iv_head);
                        VipNickTextViewUtil.setTextData(tv_name, mDetailBean.getChat_nick_name(), mDetailBean);
                        // Role 1 shows the cost amount and any other role shows the gain amount;
                        // e.g. role 2 shows getGain_coin.
                        if (mDetailBean.getCall_role() == 1) { // 发起邀请的人的状态
                            tv_money.setText(mDetailBean.getCost_coin());
                        } else {
                            tv_money.setText(mDetailBean.getGain_coin());
                        }
                        tv_time.setText(mDetailBean.getCall_duration());
                        tv_start_time.setText(mDetailBean.getStart_time());
                        tv_end_time.setText(mDetailBean.getEnd_time());
                        // Only role 2 swaps the four titles to the receiver wording; every other
                        // role keeps the titles from the layout.
                        if (response.body().data.getCall_role() == 2) {  // 接收邀请的人的状态
                            tv_money_title.setText("话单收入");
                            tv_time_title.setText("话单时长");
                            tv_start_time_title.setText("接听时间");
                            tv_end_time_title.setText("结束时间");
                        }
                        // A can_comment of 0 hides the evaluate button; any other value, e.g. 1,
                        // shows it.
                        if (mDetailBean.getCan_comment() == 0) {
                            tvToEvaluate.setVisibility(View.GONE);
                        } else {
                            tvToEvaluate.setVisibility(View.VISIBLE);
                        }

                        CallDetailBean.CommentDetailBean commentDetail = mDetailBean.getComment_detail();
                        // Without a comment detail the tag list, icon and comment text keep
                        // whatever state they already had.
                        if (commentDetail != null) {
                            List<CallDetailBean.CommentDetailBean.CommentTagDTO> commentTagList = commentDetail.getComment_tag();
                            // A null or empty tag list hides the list rather than showing an empty
                            // area.
                            if (commentTagList != null && commentTagList.size() > 0 && mTagAdapter != null) {
                                mTagAdapter.updateItems(commentTagList);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                rvList.setVisibility(View.GONE);
                            }
                            // Levels 1, 2 and 3 map to the good, normal and bad icons; any other
                            // level, e.g. 0 or 4, falls back to the good icon.
                            CallDetailBean.CommentDetailBean.CommentLevelDTO commentLevel = commentDetail.getComment_level();
                            if (commentLevel == null) {
                                // With no comment level, the icon is left as the layout defines it.
                            } else if (commentLevel.getLevel() == 1) {
                                ivEvaluateStatus.setImageResource(R.mipmap.icon_evaluate_good_t);
                            } else if (commentLevel.getLevel() == 2) {
                                ivEvaluateStatus.setImageResource(R.mipmap.icon_evaluate_normal_t);
                            } else if (commentLevel.getLevel() == 3) {
                                ivEvaluateStatus.setImageResource(R.mipmap.icon_evaluate_bad_t);
                            } else {
                                ivEvaluateStatus.setImageResource(R.mipmap.icon_evaluate_good_t);
                            }
                            // The comment text is shown only when non-empty; a null or empty
                            // description hides the text view.
                            if (!TextUtils.isEmpty(commentDetail.getComment_desc())) {
                                tvEvaluateStatus.setVisibility(View.VISIBLE);
                                tvEvaluateStatus.setText(commentDetail.getComment_desc());
                            } else {
                                tvEvaluateStatus.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallDetailBean>> response) {
                        // Errors go only to JsonCallback's default handling, and the views keep
                        // their current content.
                        super.onError(response);
                    }

                });
    }

}
