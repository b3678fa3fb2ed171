/*
 * Shows a ranking of paired entries fetched from a server: the first three entries fill three
 * fixed slots, each with a nickname text, two avatars and a heart value, and the rest go to a list
 * through MoonIntiMateAdapter. init creates the adapter before requesting data. The success
 * callback then passes the list to initRankList, which splits it between initTopInfo and the
 * adapter, and initItemView fills one slot. The selected state of ivRankHide mirrors the server's
 * rank_hidden flag and is also the input to setRankHide, which posts the opposite status and then
 * reloads through getData.
 */
package com.jaldaro.app.ui.moon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.MooHideRankBean;
import com.jaldaro.app.bean.home.MoonIntimateAllBean;
import com.jaldaro.app.bean.home.MoonIntimateBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.adapter.MoonIntiMateAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MoonIntimateActivity extends BaseActivity {

    /**
     * Declared as a TextView although its id reads as an image; in this class its only role is its
     * selected state, which stands for a hidden ranking.
     */
    @BindView(R.id.iv_rank_hide)
    TextView ivRankHide;
    @BindView(R.id.iv_one_god)
    ImageView ivOneGod;
    @BindView(R.id.iv_rank_one_left_head)
    ImageView ivRankOneLeftHead;
    @BindView(R.id.iv_rank_one_right_head)
    ImageView ivRankOneRightHead;
    @BindView(R.id.tv_one_nick)
    TextView tvOneNick;
    @BindView(R.id.tv_one_heart_value)
    TextView tvOneHeartValue;
    @BindView(R.id.cl_center)
    ConstraintLayout clCenter;
    @BindView(R.id.iv_rank_two_left_head)
    ImageView ivRankTwoLeftHead;
    @BindView(R.id.iv_rank_two_right_head)
    ImageView ivRankTwoRightHead;
    @BindView(R.id.tv_two_nick)
    TextView tvTwoNick;
    @BindView(R.id.tv_two_heart_value)
    TextView tvTwoHeartValue;
    @BindView(R.id.iv_rank_three_left_head)
    ImageView ivRankThreeLeftHead;
    @BindView(R.id.iv_rank_three_right_head)
    ImageView ivRankThreeRightHead;
    @BindView(R.id.tv_three_nick)
    TextView tvThreeNick;
    @BindView(R.id.tv_three_heart_value)
    TextView tvThreeHeartValue;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Created once by initAdapter and fed only the entries past the third; the null checks
     * elsewhere skip updates if it is missing.
     */
    private  MoonIntiMateAdapter mateAdapter;

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        initAdapter();
        getData();
    }

    /**
     * Fetches the whole ranking and the hide flag in one request tagged with this activity. Views
     * are touched only in onSuccess, and only while the activity is neither finishing nor
     * destroyed.
     */
    private void getData() {
        PostRequest<LzyResponse<MoonIntimateAllBean>> post_rank = OkGo.<LzyResponse<MoonIntimateAllBean>>post("https://api.service.example/act/special/rank")
                .tag(this);
        post_rank.execute(new JsonCallback<LzyResponse<MoonIntimateAllBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MoonIntimateAllBean>> response) {
                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed() && response != null && response.body().data != null) {
                    MoonIntimateAllBean allBean = response.body().data;
                    List<MoonIntimateBean> rankList = allBean.getList();
                    // A null or empty list skips initRankList, so the slots and the adapter keep
                    // whatever they showed before.
                    if (rankList!=null&&rankList.size()>0){
                        initRankList(rankList);
                    }
                    // A rank_hidden of 1 selects the toggle and any other value deselects it; this
                    // runs even when the list was empty.
                    int rank_hidden = response.body().data.getRank_hidden();
                    ivRankHide.setSelected(rank_hidden==1);

                }
            }

            // Only delegates to JsonCallback; nothing on screen changes on failure, so the
            // previous ranking stays visible.
            @Override
            public void onError(Response<LzyResponse<MoonIntimateAllBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The null check keeps a second call from replacing the adapter and layout manager already
     * attached to rvContent.
     */
    private void initAdapter() {
        if (mateAdapter==null){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(manager);
            mateAdapter = new MoonIntiMateAdapter(mContext);
            rvContent.setAdapter(mateAdapter);
        }
    }

    /**
     * Routes the first three entries to the fixed slots and the remainder to the adapter. With two
     * entries, the else branch passes both to initTopInfo, which fills slots one and two and
     * clears slot three.
     */
    private void initRankList(List<MoonIntimateBean> rankList) {
        if (rankList==null||rankList.size() == 0) {
            return;
        }
        KLog.d("  rankList = "+rankList.size());
        // Seven entries give slots indices 0–2 and the adapter indices 3–6. Both subList results
        // are views backed by rankList. With three or fewer entries the adapter is emptied.
        if (rankList.size()>3){
            List<MoonIntimateBean> topList = rankList.subList(0, 3);
            List<MoonIntimateBean> unTopList = rankList.subList(3, rankList.size());
            initTopInfo(topList);
            if (mateAdapter!=null){
                mateAdapter.updateItems(unTopList);
            }

        }else {
            initTopInfo(rankList);
            if (mateAdapter!=null){
                mateAdapter.updateItems(new ArrayList<>());
            }
        }

    }

    /**
     * Walks exactly three indices whatever the list size, mapping index 0, 1 and 2 to the one, two
     * and three view groups.
     */
    private void initTopInfo(List<MoonIntimateBean> topList) {
        if (topList==null||topList.size() == 0) {
            return;
        }
        KLog.d(" topList = "+topList.size());
        // With fewer than three entries, the slots past them are cleared.
        for (int i = 0; i < 3; i++) {
            // Example: with two entries, i = 2 is past the end, so null is passed and initItemView
            // resets that slot.
            MoonIntimateBean intimateBean = i < topList.size() ? topList.get(i) : null;
            if (i==0){

                initItemView(intimateBean, tvOneNick,ivRankOneLeftHead, ivRankOneRightHead,tvOneHeartValue);
            }else if (i==1){
                initItemView(intimateBean, tvTwoNick,ivRankTwoLeftHead, ivRankTwoRightHead,tvTwoHeartValue);
            }else if (i==2){
                initItemView(intimateBean, tvThreeNick,ivRankThreeLeftHead, ivRankThreeRightHead,tvThreeHeartValue);

            }
        }
    }

    /**
     * Fills one slot: the left avatar and first name line come from getMale, the right avatar and
     * second line from getFemale, and the heart text from getIntimate. The avatar parameters serve
     * all three slots despite their names. A null bean clears both texts and puts the placeholder
     * on both avatars. With nicknames A and B the text is "A\n&B"; with only the female part it is
     * "\n&B"; with neither it is empty, while the heart value is still shown.
     */
    private void initItemView(MoonIntimateBean intimateBean, TextView textView, ImageView ivRankOneLeftHead, ImageView ivRankOneRightHead, TextView textViewHeart) {
        if (intimateBean==null){
            textView.setText("");
            textViewHeart.setText("");
            ivRankOneLeftHead.setImageResource(R.drawable.placeholder_avatar);
            ivRankOneRightHead.setImageResource(R.drawable.placeholder_avatar);
            return;
        }
        MoonIntimateBean.MaleDTO maleBean = intimateBean.getMale();
        MoonIntimateBean.MaleDTO femaleBean = intimateBean.getFemale();
        StringBuilder builder = new StringBuilder();
        if (maleBean!=null){
            ImageLoadeUtils.loadOvalImage(mContext, maleBean.getAvatar(), ivRankOneLeftHead);
            builder.append(maleBean.getNick_name());
        }else{
            // A missing side gets the placeholder so that an avatar left over from an earlier load
            // is replaced.
            ivRankOneLeftHead.setImageResource(R.drawable.placeholder_avatar);
        }
        if (femaleBean!=null){
            ImageLoadeUtils.loadOvalImage(mContext, femaleBean.getAvatar(), ivRankOneRightHead);
            builder.append("\n&"+femaleBean.getNick_name());
        }else{
            ivRankOneRightHead.setImageResource(R.drawable.placeholder_avatar);
        }
        textView.setText(builder.toString());
        // Concatenating with an empty string turns the value into its text form; for example, 42
        // becomes "42".
        textViewHeart.setText(""+intimateBean.getIntimate());
    }


    /**
     * Bound to eight ids, but only iv_rank_hide and iv_back have a case; clicks on the six avatar
     * views reach this method and match nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_rank_hide, R.id.iv_rank_one_left_head, R.id.iv_rank_one_right_head, R.id.iv_rank_two_left_head, R.id.iv_rank_two_right_head, R.id.iv_rank_three_left_head, R.id.iv_rank_three_right_head})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_rank_hide://屏蔽内容
                setRankHide();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the opposite of the current toggle: a selected toggle sends status "0" and an
     * unselected one sends "1". selected is captured when the request is made, so the flip in
     * onSuccess uses that value even if the toggle changed while the request was in flight.
     */
    private void setRankHide() {
        //    * 1、  屏蔽； 0、 不屏蔽；
        boolean selected = ivRankHide.isSelected();
        PostRequest<LzyResponse<MooHideRankBean>> post_rank_switch = OkGo.<LzyResponse<MooHideRankBean>>post("https://api.service.example/act/special/rank_switch")
                .params("status",selected?"0":"1")
                .tag(this);
        post_rank_switch.execute(new JsonCallback<LzyResponse<MooHideRankBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MooHideRankBean>> response) {
                if (response!=null&&response.body().data!=null) {
                    if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed() ) {
                        int result =response.body().data.getResult();
                        // Only result 1 counts as success: the toast is shown, the toggle is
                        // flipped at once, and getData reloads the list and flag from the server.
                        // Any other result, or a failure, leaves the screen as it was and shows no
                        // message.
                        if (result==1){
                            ToastUtil.showToast("设置成功");
                            ivRankHide.setSelected(!selected);
                            getData();
                        }

                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<MooHideRankBean>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * The layout resource for this screen; it has to contain every id that
     * MoonIntimateActivity_ViewBinding requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_moon_intimate;
    }
}
