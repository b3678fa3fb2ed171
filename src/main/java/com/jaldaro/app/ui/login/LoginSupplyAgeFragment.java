/*
 * Second page of new-user profile setup. It shows the stored invitation code and lets the user
 * pick a birthday. On submit it posts the nickname, birthday, invitation code and the gender
 * chosen on the first page. The gender is read from the hosting LoginSupplyInfoActivity, so this
 * fragment only works inside that activity. A successful reply caches the returned profile and
 * opens the main screen in a fresh task.
 */
package com.jaldaro.app.ui.login;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.FragmentLoginSupplyAgeBinding;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.Locale;

/**
 * 完善资料第二步：昵称、生日、邀请码，提交后进入首页
 */
public class LoginSupplyAgeFragment extends BaseFragment {

    private FragmentLoginSupplyAgeBinding bind;

    @Override
    public View initView() {
        return null;
    }

    @Override
    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        bind = FragmentLoginSupplyAgeBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        // Gender comes from the first page, so the sex row on this layout stays hidden.
        bind.viewSex.setVisibility(View.GONE);
        // The code is copied once, at setup; a code stored in LoginSetInfoHelper later does not
        // appear here.
        bind.tvCode.setText(LoginSetInfoHelper.getInstance().getInvitationCode());
        bind.viewBirthday.setOnClickListener(v -> pickBirthday());
        bind.tvComplete.setOnClickListener(v -> submit());
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the same day twenty years back.
        calendar.add(Calendar.YEAR, -20);
        // The picker's months are zero-based, so month index 4 and day 9 become "-05-09" after the
        // +1. Locale.US keeps the digits ASCII.
        new DatePickerDialog(mContext, (view, year, month, day) ->
                bind.tvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String name = bind.edName.getText().toString().trim();
        String birthday = bind.tvBirthday.getText().toString();
        // The nickname and birthday must both be present before anything is posted; the invitation
        // code may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择生日");
            return;
        }
        // The cast assumes the host activity. Gender is not checked here, because the first page
        // does not move on while it is -1.
        int gender = ((LoginSupplyInfoActivity) mActivity).gender;
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app.example/user/profile/modify")
                .params("gender", gender)
                .params("nick_name", name)
                .params("birthday", birthday)
                .params("invite_code", bind.tvCode.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        // When the reply carries no profile, the screen still moves on and the
                        // previously cached profile stays.
                        if (response.body().data != null) {
                            Shareds.getInstance().setMyInfo(response.body().data);
                        }
                        MainActivity.toActivity();
                        mActivity.finish();
                    }
                });
    }
}
