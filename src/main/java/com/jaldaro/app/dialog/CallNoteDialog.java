/*
 * Lets the user pick one of two radio options and reports the choice as index 0 or 1. initView
 * checks the first button and keeps selectIndex in step with the group. The confirm button, gated
 * by ClickUtils.isFastClick(), passes selectIndex to the optional OnChoiceListener and dismisses.
 * The close icon only dismisses.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ClickUtils;

public class CallNoteDialog extends BaseDialog {
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    public CallNoteDialog(Context context) {
        super(context);
    }

    /**
     * 0 for rb_one and 1 for any other checked id; it is written only from initView and the change
     * listener.
     */
    private int selectIndex;

    @Override
    protected void initView() {
        // check() runs before the listener is attached, so selectIndex is set by hand to match the
        // default.
        mRg.check(R.id.rb_one);
        selectIndex = 0;
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_one){
                    selectIndex = 0;
                } else {
                    selectIndex = 1;
                }
            }
        });
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirm does nothing, and the dialog stays open, unless isFastClick() returns
                // true.
                if(!ClickUtils.isFastClick()) return;
                if(null != mOnChoiceListener)
                    mOnChoiceListener.onSelect(selectIndex);
                dismiss();
                break;
        }
    }

    /**
     * Public, so callers may also assign it directly instead of using the setter.
     */
    public OnChoiceListener mOnChoiceListener;

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        mOnChoiceListener = onChoiceListener;
    }

    public interface OnChoiceListener{
        void onSelect(int index);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_call_note;
    }
}
