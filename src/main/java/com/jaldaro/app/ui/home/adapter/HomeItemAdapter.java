/*
 * Shows user cards for a home tab and lets the viewer start a conversation from each card.
 * onBindViewHolder hands each row to initListHolder, which fills in the avatar, badges, name, age,
 * tags and signature and wires the chat button to toChatOrAccost. That method branches on the
 * row's chat_type and on isShowMan: it opens ChatActivity directly, posts a chat-start request
 * through startChat, or passes a teen-mode check before showAccostGift. After a successful accost,
 * or a chat start that passes a callback, the bean's chat_type becomes 1 and the row is notified,
 * so the next bind shows the message button instead of the accost button.
 */
package com.jaldaro.app.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.base.ChatAccostBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.bean.home.StartChatBean;
import com.jaldaro.app.bean.message.RemindAccostBean;
import com.jaldaro.app.callback.CallBack;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.AccostDialog;
import com.jaldaro.app.dialog.AccostNoteDialog;
import com.jaldaro.app.dialog.ChatGuideAccostDialog;
import com.jaldaro.app.dialog.ChatGuideRealDialog;
import com.jaldaro.app.dialog.ChatGuidetureManDialog;
import com.jaldaro.app.eventbean.ChatAutoBean;
import com.jaldaro.app.interfaces.ChatCallBack;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.RoundedImagView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.List;

/**
 * Rows come from mDatas in the base adapter, and every row uses the same card layout.
 */
public class HomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    /**
     * Returned unchanged as the view type of every position, so all rows share one type at a time.
     */
    private int layoutType;
    private Activity mActivity;
    /**
     * Cleared after any successful chat start; callers read it through isShowGuideChat.
     */
    private boolean showGuideChat;
    private String tabType;
    public boolean isShowGuideChat() {
        return showGuideChat;
    }

    public void setShowGuideChat(boolean showGuideChat) {
        this.showGuideChat = showGuideChat;
    }

    /**
     * True only when the signed-in user's info is present and its gender is 0. It is fixed at
     * construction, so a later profile change is not picked up by an existing adapter.
     */
    private boolean isShowMan;
    private int itemW;
    private int rightMargin;

    public HomeItemAdapter(Activity ctx, String tabType) {
        super(ctx);
        this.mActivity = ctx;
        this.tabType = tabType;
        // The null check comes first, so a missing profile leaves isShowMan false instead of
        // throwing.
        if(Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
            isShowMan = true;
        }else{
            isShowMan = false;
        }

        // Half of the screen width after 33dp is taken off, in pixels. For example, a 1080px
        // screen at density 3, taking 33dp as 99px, gives (1080 - 99) / 2 = 490 by integer
        // division.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance())
                - ScreenUtils.dip2px(MyApplication.getInstance(), 33)) / 2;

        // 9dp converted to pixels, about 27px at density 3.
        rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 9);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is not consulted, so every holder inflates the same card layout.
        // The parent is used only for layout params; the view is not attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_show_list_view, viewGroup, false);
        HomeListHolder homeListHolder = new HomeListHolder(view);
        return homeListHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemUserInfoBean bean = mDatas.get(position);
        // Only HomeListHolder rows are filled; any other holder type is left as created.
        if (viewHolder instanceof HomeListHolder ) {
            initListHolder(viewHolder, bean, position);
        }
    }

    /**
     * Decides what a tap on the chat button does, from the row's chat_type and isShowMan.
     * clickAnchor is the avatar, whose screen position is handed to the accost dialog, and
     * position is the bound row to refresh after success.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View clickAnchor, int position) {
        KLog.d("  toChatOrAccost -->> chat_type ="+bean.getChat_type()+", isShowMan = "+isShowMan);
        // chat_type 1 is the state in which the row shows the message button. With isShowMan the
        // chat opens straight from the stored im_account without a request. Otherwise startChat
        // runs with no callback, so the row is not changed.
        if (bean.getChat_type() == 1) {
            if (isShowMan) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            } else {
                startChat(bean, null);
            }
        } else {
            // For a row still showing the accost button, isShowMan posts a chat start. Once it
            // succeeds, chat_type is set to 1 and the row is refreshed; the mContext check skips
            // this when the context is gone.
            if (isShowMan) {
                startChat(bean, new ChatCallBack() {
                            @Override
                            public void onFinish() {
                                if (mContext != null) {
                                    bean.setChat_type(1);
                                    notifyItemChanged(position, "");
                                }

                            }
                        });
            } else {
                // The avatar's on-screen position is read now, at tap time, before the
                // callback-based teen check, and is passed down to the accost dialog.
                int[] clickLocation = new int[2];
                clickAnchor.getLocationOnScreen(clickLocation);

                RouterUtilKt.checkOpenTeen(mContext,true, new TeenCallBack() {
                    @Override
                    public void onOpen(boolean isTeen) {
                        // No accost is attempted when teen mode is reported as open.
                        if(!isTeen)
                        showAccostGift(bean.getUser_id(), clickLocation, position, bean);
                    }
                });
            }

        }
    }

    /**
     * Holders are recycled, so each view touched here is set in both branches of its condition. A
     * view set in only one branch would keep the previous user's state.
     */
    private void initListHolder(RecyclerView.ViewHolder viewHolder, final ItemUserInfoBean bean, final int position) {

        HomeListHolder listHolder = (HomeListHolder) viewHolder;
        // An empty avatar still goes through the loader, with null, so the loader decides what
        // replaces the recycled picture.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImageDefault(mContext,bean.getAvatar(), listHolder.iv_head);
        } else {
            ImageLoadeUtils.loadImageDefault(mContext, null, listHolder.iv_head);
        }


        // The verification icon shows only for person_vrfy == 1; any other value hides it.
        listHolder.ivVip.setVisibility(bean.getPerson_vrfy()==1?View.VISIBLE:View.GONE);
        // VIP state drives four views together: the background frame, the identity icon, the
        // avatar size and the name colour.
        boolean showVipBg = bean.getIs_vip() == 1;
        listHolder.ivHeadBg.setVisibility(showVipBg ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listHolder.iv_head.getLayoutParams();
        // VIP avatars are 60dp inside the frame and others are 82dp. At density 3 that is 180px or
        // 246px.
        int size = DensityUtils.dp2px(mContext, showVipBg ? 60 : 82);
        params.width = size;
        params.height = size;
        params.gravity = Gravity.CENTER;
        listHolder.iv_head.setLayoutParams(params);

        // Corner size is half the side, for example 123 for a 246px avatar.
        listHolder.iv_head.setCornerSize(params.width/ 2);
        listHolder.ivIdentifyVip.setVisibility(showVipBg ? View.VISIBLE : View.GONE);

        // The real-avatar icon needs both a non-zero gender and real_avatar == 1.
        listHolder.ivRealName.setVisibility(bean.getGender() != 0 && bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        listHolder.tvRealVerified.setVisibility(bean.getShow_real_badge() == 1 ? View.VISIBLE : View.GONE);
        listHolder.tvNewBadge.setVisibility(bean.getShow_new_badge() == 1 ? View.VISIBLE : View.GONE);

        VipNickTextViewUtil.setTextData(listHolder.tvName, bean.getNick_name(),showVipBg, R.color.bg_black);
        // Set after setTextData, so this colour is what remains: a fixed gold for VIP, the
        // bg_black resource otherwise.
        listHolder.tvName.setTextColor(showVipBg ? Color.parseColor("#FFB800") : ContextCompat.getColor(mContext, R.color.bg_black));
        // The age is concatenated with a fixed suffix.
        listHolder.tvAgeInline.setText(bean.getAge() + "岁");
        // The online indicator needs show_online to be non-zero and online_status == 1, so a
        // hidden status hides it even when the user is online.
        listHolder.vOnline.setVisibility(bean.getShow_online() != 0 && bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);

        // Pills are removed first because a recycled holder still carries the previous user's
        // tags.
        listHolder.flexTags.removeAllViews();
        if (!TextUtils.isEmpty(bean.getCity())) {
            listHolder.flexTags.addView(getTagView(bean.getCity()));
        }
        if (bean.getTags() != null && !bean.getTags().isEmpty()) {
            // The city comes first and at most two interest tags follow, so a card holds up to
            // three pills. For example, a city plus tags [a, b, c] gives city, a, b.
            int maxTagCount = Math.min(bean.getTags().size(), 2);
            for (int i = 0; i < maxTagCount; i++) {
                listHolder.flexTags.addView(getTagView(bean.getTags().get(i)));
            }
        }
        // An empty or null intro shows a fixed placeholder text instead of keeping the recycled
        // one.
        if(!TextUtils.isEmpty(bean.getSelf_intro())){
            listHolder.tvSign.setText(bean.getSelf_intro());
        }else{
            listHolder.tvSign.setText("暂无签名~");
        }

        // Exactly one of the two chat buttons is visible: the message button for chat_type 1, the
        // accost button for any other value.
        if (bean.getChat_type() == 1) {
            listHolder.tvChatAccost.setVisibility(View.GONE);
            listHolder.tvChatMsg.setVisibility(View.VISIBLE);
        } else {
            listHolder.tvChatAccost.setVisibility(View.VISIBLE);
            listHolder.tvChatMsg.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so they capture this row's bean and position
        // rather than those of a recycled row.
        listHolder.llChat.setOnClickListener(v -> {
            // The tap only proceeds when ClickUtils.isFastClick returns true; otherwise it is
            // dropped.
            if (!ClickUtils.isFastClick())
                return;
            toChatOrAccost(bean,listHolder.iv_head,position);
        });
        // Tapping anywhere else on the card opens the user's detail page by user_id.
        listHolder.itemView.setOnClickListener(v -> {
            UserDetailNewActivity.toActivity(mContext,bean.getUser_id());
        });

    }


    /**
     * Builds one grey, single-line pill label for the tag row. A new view is created per tag on
     * every bind.
     */
    private View getTagView(String name) {
        int pl = DensityUtils.dp2px(mContext, 2);
        int plr = DensityUtils.dp2px(mContext, 8);
        TextView textView = new TextView(mContext);
        textView.setText(name);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_10));
        textView.setSingleLine(true);
        textView.setBackgroundResource(R.drawable.shape_home_list_tag_pill);
        textView.setPadding(plr, pl, plr, pl);

        // Right and bottom margins of 6dp and 4dp space the pills apart when the flex row wraps.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dp2px(mContext, 6);
        params.bottomMargin = DensityUtils.dp2px(mContext, 4);

        textView.setLayoutParams(params);
        return textView;
    }

    private View addView(){
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_666666));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(mContext,1),ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(mContext,4),DensityUtils.dp2px(mContext,4),DensityUtils.dp2px(mContext,4),DensityUtils.dp2px(mContext,4));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Asks for an accost with the target user. On success the row switches to the message button
     * and the chat opens; on failure the server code chooses a dialog.
     */
    private void showAccostGift(int user_id, int[] clickLocation, int position, ItemUserInfoBean bean) {
        RouterUtilKt.startAccostChat(mContext,user_id, new CallBack<ChatAccostBean>() {

            @Override
            public void onSuccess(ChatAccostBean data) {
                // Nothing happens when the context is gone or no data came back, so the row is
                // left as it was.
                if (mContext == null || data == null)
                    return;
                bean.setChat_type(1);
                notifyItemChanged(position, "");
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            }

            @Override
            public void onFail(Throwable e) {
                // Only MyServerException failures get a response here; other failures show nothing
                // from this callback.
                if (e instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) e;
                    // Code 100009 shows AccostNoteDialog, built on mActivity rather than mContext.
                    if (myServerException.getCode() == 100009) {
                        new AccostNoteDialog(mActivity).show();
                    } else if (myServerException.getCode() == 400015) {
                        Object o = myServerException.getData();
                        if (o != null && o instanceof ChatAccostBean) {
                            ChatAccostBean data = (ChatAccostBean) o;
                            AccostDialog dialog = new AccostDialog(mContext, data, user_id, 1, clickLocation);
                            dialog.setListener(new AccostDialog.OnSuccessListener() {
                                @Override
                                public void onAccost() {
                                    bean.setChat_type(1);
                                    notifyItemChanged(position, "");
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });
    }



    /**
     * Posts a chat-start request for the row's user. chatCallBack may be null and is called only
     * after a successful response has been handled.
     */
    private void startChat(final ItemUserInfoBean bean, ChatCallBack chatCallBack) {
        KLog.d("startOneChat  toUserId = " + bean.getUser_id());
        // The request is tagged with this adapter, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<StartChatBean>>post("https://api.app.example/message/chat/start")
                .params("chat_user_id", bean.getUser_id())
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null)
                            return;
                        // A successful start turns off the guide flag and stores a
                        // RemindAccostBean for the current user id, as JSON, under the guide cache
                        // key.
                        showGuideChat = false;
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        KLog.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        // With isShowMan only a toast is shown. Otherwise the chat opens with the
                        // im_account taken from the response, not from the row.
                        if (isShowMan) {
                            ToastUtil.showToast("搭讪成功");
                        } else {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoBeanList = response.body().data.getAutoMsgs();
                            // Auto messages are attached under auto_bean only when the list is
                            // non-empty. The list is passed as Serializable, so its implementation
                            // must be serializable.
                            if (autoBeanList != null && autoBeanList.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoBeanList);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                        // The callback fires after the toast or the chat launch, and this is the
                        // point at which toChatOrAccost marks the row.
                        if (chatCallBack != null)
                            chatCallBack.onFinish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        // The base error handling runs first, then a dialog or toast is chosen.
                        super.onError(response);
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException == null)
                                return;
                            // Codes 400005, 400011 and 3000003 each open their own guide dialog;
                            // any other server code shows the exception message as a toast.
                            switch (myServerException.getCode()) {
                                case 400005:
                                    new ChatGuideRealDialog(mContext).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(mContext).show();
                                    break;
                                case 3000003:
                                    new ChatGuideAccostDialog(mContext).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }

                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            // Errors without a MyServerException fall back to the body's res_info
                            // when a body was parsed.
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }

                });
    }

    /**
     * Holds one card's views. The fields are package-private so the binding class can assign them.
     */
    static class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundedImagView iv_head;
        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_online)
        View vOnline;
        @BindView(R.id.flex_tags)
        FlexboxLayout flexTags;
        @BindView(R.id.iv_real_man)
        View ivRealMan;
        @BindView(R.id.tv_chat_accost)
        View tvChatAccost;
        @BindView(R.id.tv_chat_msg)
        View tvChatMsg;
        @BindView(R.id.ll_chat)
        LinearLayout llChat;
        @BindView(R.id.iv_coming_call)
        ImageView ivComingCall;
        @BindView(R.id.rv_photos)
        RecyclerView rvPhoto;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_identify_vip)
        ImageView ivIdentifyVip;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.tv_home_real_verified)
        View tvRealVerified;
        @BindView(R.id.tv_home_new_badge)
        View tvNewBadge;

        @BindView(R.id.tv_single)
        TextView tvSingle;
        @BindView(R.id.tv_age_inline)
        TextView tvAgeInline;
        public HomeListHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row, so a missing id fails here at
            // holder creation, not at bind time.
            ButterKnife.bind(this, view);

        }
    }


}
