/*
 * Shows a reward message whose title, coin amount and description are read from a JSONObject.
 * BaseDialog takes the layout and width ratio from the overridden hooks. initView finds the views
 * by id, wires the close icon and fills in the text. An outside tap does not close it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldaro.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 男生消息奖励 dialog
 */
public class BoyMsgRewardDialog extends BaseDialog{

    private View closeView;
    private TextView tvTitle,tvCoin,tvDesc;
    /**
     * May be null; then every text view keeps the layout's default text.
     */
    private JSONObject msg_obj;

    public BoyMsgRewardDialog(Context context,JSONObject msg_obj) {
        super(context);
        this.msg_obj = msg_obj;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_boy_msgreward;
    }

    @Override
    protected float getWidthRatio() {
        // Width fraction given to BaseDialog's hook, roughly 61% of whatever width it measures
        // against.
        return 0.613f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base setup cannot override it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        closeView = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvCoin = findViewById(R.id.tv_coin);
        tvDesc = findViewById(R.id.tv_desc);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if(null != msg_obj){
            // getString throws on a missing key, and the keys are read in order: if "coin" is
            // missing, the title is already set but coin and description keep the layout text.
            try {
                tvTitle.setText(msg_obj.getString("title"));
                tvCoin.setText(msg_obj.getString("coin"));
                tvDesc.setText(msg_obj.getString("content"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
