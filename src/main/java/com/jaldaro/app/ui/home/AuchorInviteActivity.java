/*
 * Reads the signed-in user's invite link from Shareds in init and shows it, or a placeholder when
 * there is none. The link is kept in inviteLink, and the copy and share buttons act on that field,
 * not on the text shown, so the placeholder is never copied or shared.
 */
package com.jaldaro.app.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;

/**
 * 邀请好友成为主播：显示自己的邀请链接，可复制或分享。
 */
public class AuchorInviteActivity extends BaseActivity {

    @BindView(R.id.tv_invite_link)
    TextView tvInviteLink;

    private String inviteLink;

    /**
     * Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), AuchorInviteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auchor_invite;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        // Null when no user info is stored.
        inviteLink = info == null ? null : info.getInvite_link();
        tvInviteLink.setText(TextUtils.isEmpty(inviteLink) ? "暂无邀请链接" : inviteLink);
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_share})
    public void onClick(View view) {
        // Back is handled before the click check, so it always closes the screen, with or without
        // a link.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Copy and share go on only when ClickUtils.isFastClick() returns true and a link exists.
        if (!ClickUtils.isFastClick() || TextUtils.isEmpty(inviteLink)) {
            return;
        }
        if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("invite_link", inviteLink));
            ToastUtil.showToast("邀请链接已复制");
        } else if (view.getId() == R.id.tv_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, inviteLink);
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(intent, "分享邀请链接"));
        }
    }
}
