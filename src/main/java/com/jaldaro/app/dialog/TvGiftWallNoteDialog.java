/*
 * Information dialog that shows a rule text passed in by the caller, with a single button that
 * closes it. The tvContent field is filled by TvGiftWallNoteDialog_ViewBinding.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;

public class TvGiftWallNoteDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private String rule;

    public TvGiftWallNoteDialog(Context context, String rule) {
        super(context);
        this.rule = rule;
    }

    @Override
    protected void initView() {
        // An empty or null rule leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(rule)) {
            tvContent.setText(rule);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_up_tv_wall;
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
