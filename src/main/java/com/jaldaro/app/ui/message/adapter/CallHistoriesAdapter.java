/*
 * Shows past calls as RecyclerView rows and lets the user call the other party back. Each row is
 * inflated from item_call_histories, its views are attached by ButterKnife in ItemViewHolder, and
 * bind fills them from one ListBean in the inherited mDatas. The voice and video buttons pass a
 * click throttle and AgoraProxy.checkCallState, then startCall asks for the matching permission
 * and posts to the voice or video call endpoint. A reply with permit 1 hands the returned user
 * info to AgoraProxy to place the call, while known server error codes open dialogs that can lead
 * to phone binding or top-up screens. Long-pressing a row offers to delete it, and tapping it can
 * open that call's details.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.bean.message.CallHistoriesBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.activity.CallHistoriesDetailsActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.functions.Consumer;

/**
 * mContext and mDatas are not declared here, so they come from BaseRecyclerMoreAdapter, and this
 * adapter reads the row data only from that list.
 */
public class CallHistoriesAdapter extends BaseRecyclerMoreAdapter<CallHistoriesBean.ListBean> {
    /**
     * Kept with its FragmentActivity type because the PermissionUtils checks in startCall take
     * this activity rather than the plain mContext.
     */
    private FragmentActivity mActivity;

    public CallHistoriesAdapter(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the parent is passed only
        // so the layout params in item_call_histories are resolved against it.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_histories, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderp, int position) {
        ((ItemViewHolder) holderp).bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has been
        // set.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * type 0 means voice and any other value means video. Nothing happens without a context or
     * item, and a request is sent only after the permission consumer receives true, so a denied
     * permission ends the flow with no message.
     */
    private void startCall(CallHistoriesBean.ListBean item, int type) {
        if (mContext == null || item == null)
            return;
        if (type == 0) {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        UmEvent.onEventObject("msg_scall", "通话记录-语音", "通话记录-语音");
                        // The numeric user_id is joined with an empty string to fit index_call's
                        // String parameter, while the video path passes the number straight to
                        // callVideo.
                        index_call(item.getUser_id() + "");
                    }
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        UmEvent.onEventObject("msg_vcall", "通话记录-视频", "通话记录-视频");
                        callVideo(item.getUser_id());
                    }
                }
            });

        }

    }

    /**
     * Posts the other user's id as host_user_id to the voice-call endpoint. The request is tagged
     * with this adapter so OkGo can cancel it by that tag. Unlike callVideo, no loading dialog is
     * shown while it runs.
     */
    public void index_call(String userId) {
        PostRequest request = OkGo.<LzyResponse<CallBean>>post("https://api.service.example/index/call")//
                .params("host_user_id", userId);

        ((PostRequest) request.tag(this)).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // Returns before touching the reply when there is no context, since every later
                // step needs one for calling or for dialogs.
                if (mContext == null)
                    return;
                // The voice call starts only when data is present and permit equals 1; any other
                // permit value ends here without feedback to the user.
                if (response.body().data != null && response.body().data.getPermit() == 1)
                    AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);

            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                if (mContext == null)
                    return;
                // Only a MyServerException carries a server code. Each handled code shows the
                // server's own message in a dialog, and every other code or exception type falls
                // back to JsonCallback's default onError.
                if (response.getException() instanceof MyServerException) {
                    MyServerException error = (MyServerException) (response.getException());
                    // Codes 100007, 100008 and 100009 all open TopUpMoneyActivity from the OK
                    // button, while 100010 opens BindPhoneActivity instead; Cancel does nothing
                    // more in each case.
                    if (error.getCode() == 100010) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100007) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();

                    } else if (error.getCode() == 100008) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100013) {
                        // 100013 and 100014 use CommonTwoDialog, which here only shows the message
                        // and starts nothing afterwards; only 100013 also sets the button text.
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setCancalText("确定");

                        dialog.show();
                    } else if (error.getCode() == 100009) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100014) {
                        CommonTwoDialog dialog2 = new CommonTwoDialog(mContext, "温馨提示");
                        dialog2.setShowHint(error.getMsg());
                        dialog2.show();
                    }else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }

            }
        });
    }

    /**
     * Follows the same request and error-code flow as index_call, but for video, and a loading
     * dialog covers the request until a reply arrives.
     */
    private void callVideo(int host_user_id) {
        // The loading dialog opened here is closed in onSuccess after the context check and at the
        // start of onError.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        PostRequest request = OkGo.<LzyResponse<CallBean>>post("https://api.service.example/index/call_video")//
                .params("host_user_id", String.valueOf(host_user_id));
        ((PostRequest) request.tag(this)).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (mContext == null)
                    return;
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Reads data once, so the permit check and the values passed to AgoraProxy all
                // come from the same reply object.
                CallBean callBean  = response.body().data;
                // A missing body or a permit other than 1 returns after the loading dialog has
                // already been closed, so the user sees the dialog disappear with no call.
                if (callBean == null || callBean.getPermit() != 1)
                    return;
                // support_face equal to 1 is stored on the shared AgoraProxy before sendVideoCall
                // runs, and sendVideoCall also receives the coin value and user info from the same
                // reply.
                AgoraProxy.getInstance().setSupportFace(callBean.getSupport_face()==1);
                AgoraProxy.getInstance().sendVideoCall(callBean.getCoin(),callBean.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);

            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // Closed before any branching, so each error path here, including the fallback to
                // JsonCallback, dismisses the loading dialog first.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response.getException() instanceof MyServerException) {
                    MyServerException error = (MyServerException) (response.getException());
                    if (error.getCode() == 100010) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100007) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100008) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100013) {
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setCancalText("确定");

                        dialog.show();
                    } else if (error.getCode() == 100009) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(error.getMsg());
                        dialog.setOkText("去充值");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (error.getCode() == 100014) {
                        CommonTwoDialog dialog2 = new CommonTwoDialog(mContext, "温馨提示");
                        dialog2.setShowHint(error.getMsg());
                        dialog2.show();
                    }else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Ids equal positions, so an id stays with a position rather than with an item when rows are
     * removed or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Declared as an inner class so bind can reach the adapter's mContext, startCall and
     * removeItem directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.iv_vip_member)
        ImageView ivVipMember;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_call_sound)
        ImageView ivCallSound;
        @BindView(R.id.iv_call_video)
        ImageView ivCallVideo;
        @BindView(R.id.heart_type)
        TextView tvHeartCall;
        @BindView(R.id.rv_comment)
        RecyclerView rvComment;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above through the generated ViewBinding,
            // so those fields are null until this line has run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every listener is set again on each bind and captures this row's data, so a recycled
         * holder acts on the item it currently shows, not on an earlier one.
         */
        public void bind(CallHistoriesBean.ListBean data) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                    dialog.setShowHint("确定删除此条记录吗?");
                    dialog.setOkText("确定");
                    dialog.setCancelText("取消");
                    dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                        @Override
                        public void onClickOk() {
                            // getLayoutPosition is read when OK is tapped, not when bind ran, so
                            // the removal uses the row's position at that moment even if rows
                            // shifted after binding.
                            removeItem(getLayoutPosition());
                        }
                    });
                    dialog.show();
                    return true;// 当执行了长按事件时不会触发短按事件
                }
            });
            ImageLoadeUtils.loadImage(data.getAvatar(), iv_head);
            // is_vip equal to 1 shows both the head frame and the member badge, and the same flag
            // is passed to VipNickTextViewUtil to style the nickname.
            boolean isVip = data.getIs_vip() == 1;
            ivHeadBg.setVisibility(isVip ? View.VISIBLE : View.GONE);
            ivVipMember.setVisibility(isVip ? View.VISIBLE : View.GONE);
            VipNickTextViewUtil.setTextData(tv_nickname, data.getNick_name(), isVip);
            // Joining call_time with an empty string makes setText get a String; an int passed
            // straight to setText would be read as a resource id instead of text.
            tv_time.setText(data.getCall_time() + "");
            // call_status is shown exactly as received, with no formatting or mapping here.
            tv_state.setText(data.getCall_status());
            if (data.getCan_call() == 1) {
                ivCallSound.setVisibility(View.VISIBLE);
                ivCallVideo.setVisibility(View.VISIBLE);
            } else {
                ivCallSound.setVisibility(View.GONE);
                ivCallVideo.setVisibility(View.GONE);
            }

            // The two call buttons are shown only when button_status is 1; any other value hides
            // both of them.
            if (data.getButton_status() == 1) {
                ivCallSound.setVisibility(View.VISIBLE);
                ivCallVideo.setVisibility(View.VISIBLE);
            } else {
                ivCallSound.setVisibility(View.GONE);
                ivCallVideo.setVisibility(View.GONE);
            }

            // call_from is shown as-is in the heart_type label when it is non-empty; null or an
            // empty string hides the label.
            if (!TextUtils.isEmpty(data.getCall_from())) {
                tvHeartCall.setVisibility(View.VISIBLE);
                tvHeartCall.setText(data.getCall_from());
            } else {
                tvHeartCall.setVisibility(View.GONE);
            }

            Drawable nandraw;
            // gender 1 gets one background and icon pair, and every other value, including 0 or an
            // unknown value, gets the other pair.
            if (data.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                nandraw = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                nandraw = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // 这一步必须要做,否则不会显示.
            nandraw.setBounds(0, 0, nandraw.getMinimumWidth(), nandraw.getMinimumHeight());
            // Puts the gender icon to the left of the age text, using the bounds set on the line
            // above it.
            tv_sex.setCompoundDrawables(nandraw, null, null, null);

            // As with call_time, the age is turned into a String so setText does not treat the
            // number as a resource id.
            tv_sex.setText(data.getAge() + "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, data.getUser_id());
                }
            });

            ivCallSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click goes on only when ClickUtils.isFastClick returns true; when it
                    // returns false the click is dropped here.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // checkCallState answers through its callback: isNeedToast true stops here
                    // with no call, and false runs startCall with type 0 for voice.
                    AgoraProxy.getInstance().checkCallState(new CallStateBack() {
                        @Override
                        public void onState(boolean isNeedToast) {
                            if (isNeedToast) {
                                return;
                            } else {
                                startCall(data, 0);
                            }
                        }
                    });

                }
            });

            ivCallVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // Same gate as the voice button, but a false isNeedToast runs startCall with
                    // type 1, which takes the video path.
                    AgoraProxy.getInstance().checkCallState(new CallStateBack() {
                        @Override
                        public void onState(boolean isNeedToast) {
                            if (isNeedToast) {
                                return;
                            } else {
                                startCall(data, 1);
                            }
                        }
                    });

                }
            });

            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens the profile for this row's user_id, whatever the
                    // row's status is.
                    UserDetailNewActivity.toActivity(mContext, data.getUser_id());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap opens the call details only when status is 1, passing channel_id
                    // and call_type as extras; any other status does nothing on tap.
                    if (data.getStatus() == 1) {
                        Intent intent = new Intent(mContext, CallHistoriesDetailsActivity.class);
                        intent.putExtra("channel_id", data.getChannel_id());
                        intent.putExtra("call_type", data.getCall_type());
                        mContext.startActivity(intent);
                    }
                }
            });

            // A new FlexboxLayoutManager and tag adapter are created on each bind that has tags.
            // Null or empty tags hide the tag list.
            if (data.getComment_tags() != null && data.getComment_tags().size() > 0) {
                rvComment.setVisibility(View.VISIBLE);
                // FlexboxLayoutManager wraps the tags onto further lines once a line is full,
                // instead of scrolling them in a single row.
                final FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
                rvComment.setLayoutManager(manager);
                final MsgHistoryTagAdapter mAdapter = new MsgHistoryTagAdapter(mContext);
                rvComment.setAdapter(mAdapter);
                // The tag adapter gets this row's tag list, so each bound row shows only its own
                // tags.
                mAdapter.updateItems(data.getComment_tags());
            } else {
                rvComment.setVisibility(View.GONE);
            }
        }


    }
}
