/*
 * Lets the user tick skills from a list loaded from the server and enter a WeChat account, then
 * posts both to the user/apply/host endpoint. The skill list is fetched once in init and held by
 * SkillAdapter. The adapter's per-item selected flag is read back when the submit button is
 * tapped. The submit button is disabled while the apply request is in flight and re-enabled in the
 * request's onFinish. A successful submission shows a dialog whose confirm button closes the
 * screen.
 */
package com.jaldaro.app.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.UserDetailsBean;
import com.jaldaro.app.bean.me.SkillListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.ui.me.adapter.SkillAdapter;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.KeyboardLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class SkillActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.edt_weixin)
    EditText edt_weixin;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    /**
     * Holds the skill entities shown in rv_list; the submit handler reads each entity's selected
     * flag from here, so selection lives in the adapter's data, not in the views.
     */
    private SkillAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill;
    }

    @Override
    protected void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SkillAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty or only whitespace stops with a toast before any skills are
                // checked.
                if(TextUtils.isEmpty(edt_weixin.getText().toString().trim())){
                    ToastUtil.showToast("请输入微信号");
                    return;
                }
                // Builds a comma-separated list of selected skills in adapter order, where
                // selected == 1 means chosen; selecting "A" and "C" gives "A,C," here and "A,C"
                // after the trailing comma is cut.
                String skill = "";
                for(UserDetailsBean.SkillsEntity entity : mAdapter.getDatas()){
                    if(entity.getSelected() == 1){
                        skill += entity.getSkill() + ",";
                    }
                }
                // Zero length means nothing was selected; otherwise the string ends with a comma,
                // so the substring below always has at least one character to remove.
                if(skill.length() == 0){
                    ToastUtil.showToast("请选择技能");
                    return;
                }
                // Drop the trailing comma
                String skills = skill.substring(0,skill.length()-1);
                // Blocks repeat taps from sending duplicate applications; onFinish of
                // user_apply_host turns it back on after success or error.
                tv_sub.setEnabled(false);
                user_apply_host(skills);
            }
        });
        // When the keyboard opens, scrolls to the bottom so the account field and submit button
        // stay visible above it.
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean state, int keyboardHeight) {
                if (state) {
                    nsv.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }
        });
        getSkillList();
    }

    private void getSkillList() {
        OkGo.<LzyResponse<SkillListBean>>post("https://api.app-backend.example/user/skill/list")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SkillListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SkillListBean>> response) {
                        // Replaces the adapter's items with the server's list, which also resets
                        // any selection made before the load completes.
                        mAdapter.updateItems(response.body().data.getList());
                    }

                    @Override
                    public void onError(Response<LzyResponse<SkillListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends the account text as typed, not trimmed, together with the comma-joined skills string
     * built by the submit handler.
     */
    private void user_apply_host(String skills){
        OkGo.<LzyResponse>post("https://api.app-backend.example/user/apply/host")
                .params("wechat_account",edt_weixin.getText().toString())
                .params("skills", skills)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The dialog's OK callback finishes the activity, so the user leaves this
                        // screen only after confirming.
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext,"提交成功");
                        dialog.setShowHint("申请成功，1-到2个工作日客服\n会联系您，请耐心等待！");
                        dialog.setCancalText("确定");
                        dialog.setOnItemClickLis(new CommonTwoDialog.OnItemClickLis() {
                            @Override
                            public void onClickOk() {
                                finish();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the button is usable again for a
                        // retry when the request fails.
                        tv_sub.setEnabled(true);
                    }
                });
    }
}
