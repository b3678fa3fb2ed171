/*
 * Post-call rating screen. It loads the other party's avatar, name and selectable tags from the
 * comment_info endpoint, then posts the chosen rating, tags and text to the comment endpoint. The
 * peer id, channel id and call type all come from AgoraEndCallHelper's shared state, read when
 * fetching and again at submit time. Tag choices live on the CommentTagDTO objects held in
 * commentTag, and getTags scans them on submit. The rating lives in commentLevel, which the radio
 * button handlers set.
 */
package com.jaldaro.app.ui.evaluate.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.evaluate.EvaluateBean;
import com.jaldaro.app.bean.evaluate.EvaluateSubmitBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraEndCallHelper;
import com.jaldaro.app.ui.evaluate.activity.adapter.EvaluateTagAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

public class CallEvaluateActivity extends BaseActivity {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.iv_head)
    CirImageView ivHead;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    private EvaluateTagAdapter mFlexAdapter;
    private List<EvaluateBean.CommentTagDTO> commentTag;
    /**
     * Starts at 1 to match rb_good, which initUI checks. Only the radio button clicks change it.
     */
    private int commentLevel = 1;//本次评分等级 1好评 2中评 3差评
    private String comment_desc = "";//评论详情
    /**
     * getTags rebuilds this on every submit, and it stays empty when no tag is chosen.
     */
    private String tags= "";//评论标签 ，拼接好传给后台 如 1,2,3,4

    /**
     * Does nothing while AgoraEndCallHelper holds user id 0. Starting from the application context
     * needs FLAG_ACTIVITY_NEW_TASK, because that context isn't an activity.
     */
    public static void toActivity() {
        if (AgoraEndCallHelper.getInstance().getUserId() == 0) {
            return;
        }
        Intent intent = new Intent(MyApplication.getInstance(), CallEvaluateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_evaluate;
    }

    @Override
    protected void init() {
        super.init();
        // getData fills the header and tags once the response arrives. initEdit only wires up the
        // counter and doesn't depend on the response.
        getData();
        initEdit();
    }

    private void getData() {
        int userId = AgoraEndCallHelper.getInstance().getUserId();
        KLog.d(" userId = " + userId);
        // Tagged with this activity. A response that arrives after the screen is finishing or
        // destroyed is dropped by the check in onSuccess.
        OkGo.<LzyResponse<EvaluateBean>>post("https://api.app.example/message/v1_2_7/call/comment_info")
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EvaluateBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<EvaluateBean>> response) {
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        KLog.d(" getData -->>  onSuccess " + new Gson().toJson(response.body().data));
                        if (response != null && response.body().data != null) {
                            initUI(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<EvaluateBean>> response) {
                        // On error nothing on screen is filled in, but the rating buttons and
                        // submit still work.
                        super.onError(response);
                        KLog.d(" getData -->>  onError  = ");
                    }
                });
    }

    private void initUI(EvaluateBean evaluateBean) {
        if (evaluateBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(evaluateBean.getAvatar())) {
            ImageLoadeUtils.loadImage(mContext, evaluateBean.getAvatar(), ivHead);
        }
        if (!TextUtils.isEmpty(evaluateBean.getNick_name())) {
            VipNickTextViewUtil.setTextData(tvUserName, evaluateBean.getNick_name(), evaluateBean);
        }
        // Checks the good button so the screen matches commentLevel's starting value of 1.
        rg.check(R.id.rb_good);
        initTag(evaluateBean);
    }



    private void initEdit() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvTextSize != null) {
                    // Shows the current length against 30; for example, 12 characters gives
                    // "12/30". This only updates the counter text.
                    tvTextSize.setText(edContent.length() + "/" + 30);
                }
            }
        });
    }

    private void initTag(EvaluateBean evaluateBean) {
        commentTag = evaluateBean.getComment_tag();
        // With no tags the list is hidden and commentTag is null or empty, so getTags produces an
        // empty string.
        if (commentTag == null || commentTag.size() == 0) {
            rvList.setVisibility(View.GONE);
            return;
        }
        rvList.setVisibility(View.VISIBLE);
        // The adapter and the flexbox layout manager are created only on the first call. Later
        // calls just replace the items.
        if (mFlexAdapter == null) {
            mFlexAdapter = new EvaluateTagAdapter(mContext);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            rvList.setLayoutManager(flexboxLayoutManager);
            rvList.setAdapter(mFlexAdapter);
            mFlexAdapter.updateItems(commentTag);
        } else {
            mFlexAdapter.updateItems(commentTag);
        }
    }


    @OnClick({R.id.iv_back,R.id.rb_good, R.id.rb_normal, R.id.rb_bad,R.id.tv_submit})
    public void onClick(View view) {

        // Each rating button sets commentLevel: good is 1, normal is 2, bad is 3. The rg null
        // check skips the change once the views have been unbound.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_good:
                if(rg!= null){
                    rg.check(R.id.rb_good);
                    commentLevel = 1;
                }
                break;
            case R.id.rb_normal:
                if(rg!= null){
                    rg.check(R.id.rb_normal);
                    commentLevel = 2;
                }
                break;
            case R.id.rb_bad:
                if(rg!= null){
                    rg.check(R.id.rb_bad);
                    commentLevel = 3;
                }
                break;
            case R.id.tv_submit:
                // Submits only when ClickUtils.isFastClick() returns true, so a quick second tap
                // doesn't post the rating twice.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSubmit();
                break;
        }
    }

    private void toSubmit() {
        // Tags and text are read at submit time, so they reflect the latest choices. The call
        // details come from AgoraEndCallHelper at this moment, not from the earlier fetch.
        getTags();
        comment_desc = edContent.getText().toString();
        int userId = AgoraEndCallHelper.getInstance().getUserId();
        int callType = AgoraEndCallHelper.getInstance().getCallType();
        String channel_id = AgoraEndCallHelper.getInstance().getChannel_id();
        OkGo.<LzyResponse<EvaluateSubmitBean>>post("https://api.app.example/message/v1_2_7/call/comment")
                .params("chat_user_id", userId)
                .params("channel_id", channel_id)
                .params("call_type", callType)
                .params("comment_level", commentLevel)//本次评分等级 1好评 2中评 3差评
                .params("comment_tag", tags)//评论标签 如 1,2,3,4
                .params("comment_desc", comment_desc)//评论详情
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EvaluateSubmitBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<EvaluateSubmitBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        ToastUtil.showToast("提交成功");
                        // The screen closes only after a successful submit. On error it stays open
                        // so the user can submit again.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<EvaluateSubmitBean>> response) {
                        super.onError(response);
                        KLog.d(" onError ");
                    }
                });
    }

    /**
     * 提取选中标签的id 拼接 tags
     */
    private void getTags() {
        StringBuilder stringBuilder = new StringBuilder();
        if(commentTag != null && commentTag.size() > 0){
            // For example, chosen tags with ids 3 and 7 build "3,7,", and the trailing comma is
            // cut to give "3,7". With nothing chosen the result is the empty string.
            for (EvaluateBean.CommentTagDTO  item : commentTag) {
                if (item.isChoice()) {
                    stringBuilder.append(item.getTag_id()+",");
                }
            }
        }
        tags = stringBuilder.toString();
        // Cuts only the single final comma, and only when the string is longer than one character.
        if(!TextUtils.isEmpty(tags) && tags.endsWith(",") && tags.length() > 1){
            tags = tags.substring(0, tags.length()-1);
        }
        KLog.d(" tags = " + tags);
    }
}
