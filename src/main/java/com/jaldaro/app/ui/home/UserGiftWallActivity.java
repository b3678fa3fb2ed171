/*
 * Shows a user's gift wall. The activity reads a user id from its launch intent, sets up a
 * three-column grid, and posts that id to the gift-list endpoint. On success it fills the grid,
 * the nickname, the avatar and a coloured total line. init must store userId before initData sends
 * the request, because the request carries whatever userId holds at that moment. toActivity is the
 * entry point that puts the id under TYPE_USER_ID, and only the back button acts on clicks.
 */
package com.jaldaro.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.GiftWallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.adapter.UserDetailGiftAdapter;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.recyclerview.SpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

public class UserGiftWallActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    CirImageView mHead;

    @BindView(R.id.tv_nick)
    TextView mTvNick;

    @BindView(R.id.rv_gift)
    RecyclerView mRvGift;

    @BindView(R.id.tv_total_note)
    TextView mTvTotalNote;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Extra key shared by toActivity and init; userId stays 0 when the extra is absent.
     */
    public static String TYPE_USER_ID = "user_Id";
    private int userId;

    private UserDetailGiftAdapter mGiftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_wall;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        if (intent.hasExtra(TYPE_USER_ID)) {
            userId = intent.getIntExtra(TYPE_USER_ID, 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        getUserData();
    }

    /**
     * The null check makes setup happen once, so a repeated call neither stacks a second item
     * decoration nor replaces the adapter.
     */
    private void initAdapter() {
        if (mGiftAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            mRvGift.setLayoutManager(manager);
            mRvGift.addItemDecoration(new SpaceItemDecoration(6));
            mGiftAdapter = new UserDetailGiftAdapter(mContext, true);
            mRvGift.setAdapter(mGiftAdapter);
        }
    }

    private void getUserData() {
        // The request is tagged with this activity so OkGo can cancel it by tag; the result
        // arrives in the callback below.
        OkGo.<LzyResponse<GiftWallBean>>post("https://api.app.example/index/v1_1_4/user/gift_list")
                .params("profile_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftWallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftWallBean>> response) {
                        KLog.d(" onSuccess-->>  ");
                        // The response may arrive after the activity has closed, so views are
                        // touched only while it is neither finishing nor destroyed.
                        if (!isDestroyed() && !isFinishing() && mContext != null) {
                            if (response != null && response.body().data != null) {
                                GiftWallBean dataBean = response.body().data;
                                // The grid is updated only when a list is present; nick, avatar
                                // and total are still set when the list is null.
                                if (mGiftAdapter != null && dataBean.getList() != null) {
                                    mGiftAdapter.updateItems(dataBean.getList());
                                }
                                VipNickTextViewUtil.setTextData(mTvNick,dataBean.getNick_name(),dataBean);
                                ImageLoadeUtils.loadImage(dataBean.getAvatar(), mHead);
                                setTotalNote(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GiftWallBean>> response) {
                        super.onError(response);
                        KLog.d(" onError-->>  ");
                    }
                });

    }

    /**
     * Builds one HTML string and lets Html.fromHtml turn the font tags into coloured spans. For
     * example, gift_num 12 and gift_coin 300 give text reading "received 12 gifts in total, worth
     * 300" plus the coin unit, with 12 and 300 in #F55363.
     */
    private void setTotalNote(GiftWallBean dataBean){
        String html = "共获得"+"<font color='#F55363'>"+dataBean.getGift_num()+"</font>"+"个礼物"
                +",价值"
                +"<font color='#F55363'>"+dataBean.getGift_coin()+"</font>"
                + CoinUtil.getCoinUnit();
        final Spanned spanned = Html.fromHtml(html);
        mTvTotalNote.setText(spanned);
    }

    /**
     * Starts the gift wall for the given user id; the id travels under TYPE_USER_ID and init reads
     * it back.
     */
    public static void toActivity(Context context, int user_Id) {
        Intent intent = new Intent(context, UserGiftWallActivity.class);
        intent.putExtra(TYPE_USER_ID, user_Id);
        context.startActivity(intent);
    }

    /**
     * iv_head is registered as well, but the switch has only an iv_back case, so a tap on the head
     * reaches this method and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
