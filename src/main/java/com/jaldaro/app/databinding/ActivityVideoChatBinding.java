/*
 * Binds the activity_video_chat layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up 24 child views by ID and passes them, with the root, to the private
 * constructor. The constructor can only be reached through bind, so each field of a returned
 * binding is non-null. Lookup stops at the first absent ID, and bind then throws instead of
 * returning a partial binding. Callers reach the top view through getRoot and its children through
 * the public fields.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.RoundLinearLayout;
import com.jaldaro.app.widget.VipNickTextView;

/**
 * Holds one final reference per view, set once in the constructor, so a binding stays tied to the
 * tree it was built from.
 */
public final class ActivityVideoChatBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; here it is the same object as activityVideoChatView,
     * because bind passes rootView for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind does not search for this view; it casts the root itself, so an inflated root of any
     * other class fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout activityVideoChatView;

    @NonNull
    public final ImageView btnCall;

    @NonNull
    public final ImageView btnMute;

    @NonNull
    public final ImageView btnSwitchCamera;

    @NonNull
    public final RelativeLayout controlPanel;

    @NonNull
    public final FrameLayout flLocalVideoFace;

    @NonNull
    public final RelativeLayout iconPadding;

    @NonNull
    public final ImageView ivCloseVideo;

    @NonNull
    public final CirImageView ivHead;

    @NonNull
    public final RelativeLayout layoutCalling;

    @NonNull
    public final RelativeLayout layoutHangUp;

    @NonNull
    public final LinearLayout layoutNoCall;

    @NonNull
    public final RoundLinearLayout llChongzhiHint;

    @NonNull
    public final FrameLayout localVideoViewContainer;

    @NonNull
    public final RelativeLayout remoteVideoViewContainer;

    @NonNull
    public final TextView tvCalling;

    @NonNull
    public final TextView tvChongzhi;

    @NonNull
    public final TextView tvEndVideo;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final VipNickTextView tvNickName;

    @NonNull
    public final TextView tvNoOpenColor;

    @NonNull
    public final TextView tvSwitchVideo;

    @NonNull
    public final TextView tvVideoColor;

    @NonNull
    public final TextView tvVideoOpenMic;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     * The parameter order must match the argument order at the end of bind.
     */
    private ActivityVideoChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityVideoChatView, @NonNull ImageView btnCall,
            @NonNull ImageView btnMute, @NonNull ImageView btnSwitchCamera,
            @NonNull RelativeLayout controlPanel, @NonNull FrameLayout flLocalVideoFace,
            @NonNull RelativeLayout iconPadding, @NonNull ImageView ivCloseVideo,
            @NonNull CirImageView ivHead, @NonNull RelativeLayout layoutCalling,
            @NonNull RelativeLayout layoutHangUp, @NonNull LinearLayout layoutNoCall,
            @NonNull RoundLinearLayout llChongzhiHint, @NonNull FrameLayout localVideoViewContainer,
            @NonNull RelativeLayout remoteVideoViewContainer, @NonNull TextView tvCalling,
            @NonNull TextView tvChongzhi, @NonNull TextView tvEndVideo, @NonNull TextView tvMoney,
            @NonNull VipNickTextView tvNickName, @NonNull TextView tvNoOpenColor,
            @NonNull TextView tvSwitchVideo, @NonNull TextView tvVideoColor,
            @NonNull TextView tvVideoOpenMic, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.activityVideoChatView = activityVideoChatView;
        this.btnCall = btnCall;
        this.btnMute = btnMute;
        this.btnSwitchCamera = btnSwitchCamera;
        this.controlPanel = controlPanel;
        this.flLocalVideoFace = flLocalVideoFace;
        this.iconPadding = iconPadding;
        this.ivCloseVideo = ivCloseVideo;
        this.ivHead = ivHead;
        this.layoutCalling = layoutCalling;
        this.layoutHangUp = layoutHangUp;
        this.layoutNoCall = layoutNoCall;
        this.llChongzhiHint = llChongzhiHint;
        this.localVideoViewContainer = localVideoViewContainer;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.tvCalling = tvCalling;
        this.tvChongzhi = tvChongzhi;
        this.tvEndVideo = tvEndVideo;
        this.tvMoney = tvMoney;
        this.tvNickName = tvNickName;
        this.tvNoOpenColor = tvNoOpenColor;
        this.tvSwitchVideo = tvSwitchVideo;
        this.tvVideoColor = tvVideoColor;
        this.tvVideoOpenMic = tvVideoOpenMic;
        this.tvVideoTime = tvVideoTime;
    }

    /**
     * Returns the view that was given to bind, the tree whose children the public fields point to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no
     * container to build layout params for, so the root's layout_ attributes are dropped.
     */
    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater would return parent rather than
        // the inflated root, and bind would search the wrong view. Attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
        // A true attachToParent needs a non-null parent; the one-argument inflate always passes
        // false, so addView is never reached from there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoChatBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it holds the ID of the view that was
        // not found. Every path writes it before any break, so it needs no initializer.
        int id;
        // This labeled block is the single failure exit: a missing view breaks past the return to
        // the code that builds the error. Lookups run top to bottom and stop at the first miss. If
        // btn_call is found but btn_mute is not, id holds R.id.btn_mute when the block ends, and
        // no later ID is searched.
        missingId: {
            // The cast runs before any lookup, so a root of the wrong class throws
            // ClassCastException here and never produces the missing-view message.
            RelativeLayout activityVideoChatView = (RelativeLayout) rootView;

            id = R.id.btn_call;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null for an absent ID. The result is cast to the declared type, so a view of
            // another class under this ID throws ClassCastException instead of breaking out.
            ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btn_mute;
            ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.btn_switch_camera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }

            id = R.id.control_panel;
            RelativeLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlPanel == null) {
                break missingId;
            }

            id = R.id.fl_local_video_face;
            FrameLayout flLocalVideoFace = ViewBindings.findChildViewById(rootView, id);
            if (flLocalVideoFace == null) {
                break missingId;
            }

            id = R.id.icon_padding;
            RelativeLayout iconPadding = ViewBindings.findChildViewById(rootView, id);
            if (iconPadding == null) {
                break missingId;
            }

            id = R.id.iv_close_video;
            ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseVideo == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.layout_calling;
            RelativeLayout layoutCalling = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalling == null) {
                break missingId;
            }

            id = R.id.layout_hang_up;
            RelativeLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHangUp == null) {
                break missingId;
            }

            id = R.id.layout_no_call;
            LinearLayout layoutNoCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoCall == null) {
                break missingId;
            }

            id = R.id.ll_chongzhi_hint;
            RoundLinearLayout llChongzhiHint = ViewBindings.findChildViewById(rootView, id);
            if (llChongzhiHint == null) {
                break missingId;
            }

            id = R.id.local_video_view_container;
            FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (localVideoViewContainer == null) {
                break missingId;
            }

            id = R.id.remote_video_view_container;
            RelativeLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoViewContainer == null) {
                break missingId;
            }

            id = R.id.tv_calling;
            TextView tvCalling = ViewBindings.findChildViewById(rootView, id);
            if (tvCalling == null) {
                break missingId;
            }

            id = R.id.tv_chongzhi;
            TextView tvChongzhi = ViewBindings.findChildViewById(rootView, id);
            if (tvChongzhi == null) {
                break missingId;
            }

            id = R.id.tv_end_video;
            TextView tvEndVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvEndVideo == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_no_open_color;
            TextView tvNoOpenColor = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOpenColor == null) {
                break missingId;
            }

            id = R.id.tv_switch_video;
            TextView tvSwitchVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_color;
            TextView tvVideoColor = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoColor == null) {
                break missingId;
            }

            id = R.id.tv_video_open_mic;
            TextView tvVideoOpenMic = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoOpenMic == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            // Last lookup: control reaches the constructor only if this one also succeeds, so a
            // missing tv_video_time is still reported when every earlier view exists.
            if (tvVideoTime == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many neighbours share the
            // TextView type, so a swapped pair would still compile and bind the wrong view.
            return new ActivityVideoChatBinding((RelativeLayout) rootView, activityVideoChatView,
                    btnCall, btnMute, btnSwitchCamera, controlPanel, flLocalVideoFace, iconPadding,
                    ivCloseVideo, ivHead, layoutCalling, layoutHangUp, layoutNoCall, llChongzhiHint,
                    localVideoViewContainer, remoteVideoViewContainer, tvCalling, tvChongzhi,
                    tvEndVideo, tvMoney, tvNickName, tvNoOpenColor, tvSwitchVideo, tvVideoColor,
                    tvVideoOpenMic, tvVideoTime);
        }
        // Only reached through a break. The name has the package:type/entry form, so a missing
        // btn_call yields "Missing required view with ID: com.jaldaro.app:id/btn_call".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which guarantees that any binding bind does return has
        // every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
