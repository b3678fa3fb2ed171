/*
 * Shows the rule text passed to the constructor in a dialog whose only control is a close button.
 * An empty or null rule leaves the layout's own text in tvContent.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

public class MoonActionRuleDialog extends BaseDialog {
    private String rule;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * BaseDialog receives the screen width less 66 dp. For example, on a 1080 px wide screen where
     * 66 dp converts to 198 px, the value is 882.
     */
    public MoonActionRuleDialog(Context context, String rule) {
        super(context, 0,ScreenUtils.getScreenWidth(MyApplication.getInstance())-ScreenUtils.dip2px(MyApplication.getInstance(),66.0f));
        this.rule = rule;
    }

    @Override
    protected void initView() {
        if(!TextUtils.isEmpty(rule)){
            tvContent.setText(rule);
        }
    }

    /**
     * iv_close is the only clickable view here, and it simply dismisses the dialog.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_moon_action_rule;
    }
}
