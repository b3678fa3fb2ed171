/*
 * Wraps the inflated user edit info screen layout in one object whose final fields hold typed
 * references to its child views. The entry points run inflate, then bind, then the private
 * constructor. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout, may attach it to a parent, and passes the root to bind. bind looks up each required id
 * beneath the root in a fixed order and stops at the first absent view with a
 * NullPointerException. It turns the ll_voice view into a nested VoiceStartProgressBinding, and
 * only when every lookup succeeds does it call the constructor that fills all fields at once.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.VipNickTextView;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot. Instances come only from the static inflate and bind methods, because the constructor
 * is private.
 */
public final class ActivityUserEditInfoBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout; callers reach it through getRoot. bind casts the
     * view it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dataCompletion;

    @NonNull
    public final TextView headGold;

    @NonNull
    public final TextView headTxt;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBirRight;

    @NonNull
    public final ImageView ivCityRight;

    @NonNull
    public final ImageView ivEditVipFrame;

    @NonNull
    public final CirImageView ivHead;

    @NonNull
    public final ImageView ivHeadRight;

    @NonNull
    public final ImageView ivLoveTagsRight;

    @NonNull
    public final ImageView ivNickRight;

    @NonNull
    public final ImageView ivSignRight;

    @NonNull
    public final ImageView ivTagsRight;

    @NonNull
    public final ImageView ivVoiceRight;

    /**
     * Holds the nested binding built from the ll_voice view, not that view itself. The views
     * inside ll_voice are reached through this binding rather than through fields of this class.
     */
    @NonNull
    public final VoiceStartProgressBinding llVoice;

    @NonNull
    public final RelativeLayout rlAccount;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final LinearLayout rlHead;

    @NonNull
    public final RelativeLayout rlHeight;

    @NonNull
    public final RelativeLayout rlJob;

    @NonNull
    public final LinearLayout rlLoveTags;

    @NonNull
    public final RelativeLayout rlMarriage;

    @NonNull
    public final RelativeLayout rlNick;

    @NonNull
    public final RelativeLayout rlSign;

    @NonNull
    public final LinearLayout rlTags;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final RelativeLayout rlWant;

    @NonNull
    public final RelativeLayout rlWeight;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvInfoText;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvLoveTagsNum;

    @NonNull
    public final TextView tvMarriage;

    /**
     * Declared with the custom VipNickTextView type, so bind's lookup for tv_nick must find an
     * instance of that class. A plain TextView under that id fails with a ClassCastException at
     * the assignment, not with the missing-view exception.
     */
    @NonNull
    public final VipNickTextView tvNick;

    @NonNull
    public final TextView tvNickStatus;

    @NonNull
    public final TextView tvNoteInfo;

    @NonNull
    public final TextView tvNoteLoveTag;

    @NonNull
    public final TextView tvNoteTag;

    @NonNull
    public final TextView tvNoteWall;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSignStatus;

    @NonNull
    public final TextView tvSignTitle;

    @NonNull
    public final TextView tvSocialInfo;

    @NonNull
    public final TextView tvSocialText;

    @NonNull
    public final TextView tvTagLoveTitle;

    @NonNull
    public final TextView tvTagTitle;

    @NonNull
    public final TextView tvTagsNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVoiceStatus;

    @NonNull
    public final TextView tvVoiceText;

    @NonNull
    public final TextView tvWallText;

    @NonNull
    public final TextView tvWant;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final MyTextView viewHeadVerify;

    /**
     * Receives every view already looked up and non-null; bind is its only caller in this class.
     * The parameter order must match the argument list in bind exactly. Many parameters share a
     * type, such as the many TextView ones, so swapping two of them still compiles but silently
     * binds the wrong widgets.
     */
    private ActivityUserEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dataCompletion,
            @NonNull TextView headGold, @NonNull TextView headTxt, @NonNull ImageView ivBack,
            @NonNull ImageView ivBirRight, @NonNull ImageView ivCityRight, @NonNull ImageView ivEditVipFrame,
            @NonNull CirImageView ivHead, @NonNull ImageView ivHeadRight, @NonNull ImageView ivLoveTagsRight,
            @NonNull ImageView ivNickRight, @NonNull ImageView ivSignRight, @NonNull ImageView ivTagsRight,
            @NonNull ImageView ivVoiceRight, @NonNull VoiceStartProgressBinding llVoice,
            @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCity,
            @NonNull LinearLayout rlHead, @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlJob,
            @NonNull LinearLayout rlLoveTags, @NonNull RelativeLayout rlMarriage, @NonNull RelativeLayout rlNick,
            @NonNull RelativeLayout rlSign, @NonNull LinearLayout rlTags, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlVoice, @NonNull RelativeLayout rlWant, @NonNull RelativeLayout rlWeight,
            @NonNull RecyclerView rvPhoto, @NonNull NestedScrollView scroll, @NonNull TextView tvAccount,
            @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvHeight,
            @NonNull TextView tvInfoText, @NonNull TextView tvJob, @NonNull TextView tvLoveTagsNum,
            @NonNull TextView tvMarriage, @NonNull VipNickTextView tvNick, @NonNull TextView tvNickStatus,
            @NonNull TextView tvNoteInfo, @NonNull TextView tvNoteLoveTag, @NonNull TextView tvNoteTag,
            @NonNull TextView tvNoteWall, @NonNull TextView tvSex, @NonNull TextView tvSign,
            @NonNull TextView tvSignStatus, @NonNull TextView tvSignTitle, @NonNull TextView tvSocialInfo,
            @NonNull TextView tvSocialText, @NonNull TextView tvTagLoveTitle, @NonNull TextView tvTagTitle,
            @NonNull TextView tvTagsNum, @NonNull TextView tvTitle, @NonNull TextView tvVoiceStatus,
            @NonNull TextView tvVoiceText, @NonNull TextView tvWallText, @NonNull TextView tvWant,
            @NonNull TextView tvWeight, @NonNull MyTextView viewHeadVerify) {
        // Each field is assigned exactly once here, and all of them are final. The binding
        // therefore keeps these references for its whole life and never looks them up again.
        this.rootView = rootView;
        this.dataCompletion = dataCompletion;
        this.headGold = headGold;
        this.headTxt = headTxt;
        this.ivBack = ivBack;
        this.ivBirRight = ivBirRight;
        this.ivCityRight = ivCityRight;
        this.ivEditVipFrame = ivEditVipFrame;
        this.ivHead = ivHead;
        this.ivHeadRight = ivHeadRight;
        this.ivLoveTagsRight = ivLoveTagsRight;
        this.ivNickRight = ivNickRight;
        this.ivSignRight = ivSignRight;
        this.ivTagsRight = ivTagsRight;
        this.ivVoiceRight = ivVoiceRight;
        // Stores the nested binding object that bind created from the ll_voice view, keeping the
        // same reference rather than building a new one.
        this.llVoice = llVoice;
        this.rlAccount = rlAccount;
        this.rlBirthday = rlBirthday;
        this.rlCity = rlCity;
        this.rlHead = rlHead;
        this.rlHeight = rlHeight;
        this.rlJob = rlJob;
        this.rlLoveTags = rlLoveTags;
        this.rlMarriage = rlMarriage;
        this.rlNick = rlNick;
        this.rlSign = rlSign;
        this.rlTags = rlTags;
        this.rlTitle = rlTitle;
        this.rlVoice = rlVoice;
        this.rlWant = rlWant;
        this.rlWeight = rlWeight;
        this.rvPhoto = rvPhoto;
        this.scroll = scroll;
        this.tvAccount = tvAccount;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvHeight = tvHeight;
        this.tvInfoText = tvInfoText;
        this.tvJob = tvJob;
        this.tvLoveTagsNum = tvLoveTagsNum;
        this.tvMarriage = tvMarriage;
        this.tvNick = tvNick;
        this.tvNickStatus = tvNickStatus;
        this.tvNoteInfo = tvNoteInfo;
        this.tvNoteLoveTag = tvNoteLoveTag;
        this.tvNoteTag = tvNoteTag;
        this.tvNoteWall = tvNoteWall;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvSignStatus = tvSignStatus;
        this.tvSignTitle = tvSignTitle;
        this.tvSocialInfo = tvSocialInfo;
        this.tvSocialText = tvSocialText;
        this.tvTagLoveTitle = tvTagLoveTitle;
        this.tvTagTitle = tvTagTitle;
        this.tvTagsNum = tvTagsNum;
        this.tvTitle = tvTitle;
        this.tvVoiceStatus = tvVoiceStatus;
        this.tvVoiceText = tvVoiceText;
        this.tvWallText = tvWallText;
        this.tvWant = tvWant;
        this.tvWeight = tvWeight;
        this.viewHeadVerify = viewHeadVerify;
    }

    /**
     * Returns the same LinearLayout that bind received and cast, so it is the top of the inflated
     * layout and the view to pass to setContentView or to add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. The returned root has no layout params
     * derived from a parent, so the caller places it, for example as an activity's content view.
     */
    @NonNull
    public static ActivityUserEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required whenever attachToParent is true, because the parent is
     * dereferenced without a check. With a null parent and false, only inflation and binding take
     * place.
     */
    @NonNull
    public static ActivityUserEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as the attach flag. LayoutInflater then uses a non-null parent only
        // to create fitting layout params for the root, and the inflater returns the layout's own
        // root rather than the parent. That keeps root as the view bind expects.
        View root = inflater.inflate(R.layout.activity_user_edit_info, parent, false);
        // Attachment is done by hand after inflation so that root still refers to the layout's own
        // top view. Passing attachToParent straight to the inflater would make it return the
        // parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView call. A failed lookup therefore throws while the view
        // is already in the parent, and the caller gets no binding object for it.
        return bind(root);
    }

    /**
     * Can also be used on a view tree that was inflated elsewhere. The tree must contain every id
     * listed below with a view of the declared type, and its root must be a LinearLayout.
     * Otherwise the call throws instead of returning a partial binding.
     */
    @NonNull
    public static ActivityUserEditInfoBinding bind(@NonNull View rootView) {
        // Updated right before each lookup, so when the labeled block is left early it holds the
        // id of the lookup that failed. The error message after the block reads that value.
        int id;
        // Labeled block used as a single exit for failures. Any break jumps past the return to the
        // throw at the end. Only the path where all lookups succeed reaches the constructor call
        // inside the block.
        missingId: {
            id = R.id.data_completion;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when no match is found. The generic result is cast to the
            // declared local type at this assignment.
            TextView dataCompletion = ViewBindings.findChildViewById(rootView, id);
            // Checks run in this fixed order, so if several ids are absent only the first one in
            // this sequence is reported. For example, with both data_completion and tv_weight
            // absent, the error names data_completion.
            if (dataCompletion == null) {
                break missingId;
            }

            id = R.id.head_gold;
            TextView headGold = ViewBindings.findChildViewById(rootView, id);
            if (headGold == null) {
                break missingId;
            }

            id = R.id.head_txt;
            TextView headTxt = ViewBindings.findChildViewById(rootView, id);
            if (headTxt == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bir_right;
            ImageView ivBirRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBirRight == null) {
                break missingId;
            }

            id = R.id.iv_city_right;
            ImageView ivCityRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCityRight == null) {
                break missingId;
            }

            id = R.id.iv_edit_vip_frame;
            ImageView ivEditVipFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivEditVipFrame == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // CirImageView is a custom view type; as with the other typed lookups, a view of
            // another class under iv_head fails at the implicit cast rather than at this null
            // check.
            CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head_right;
            ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadRight == null) {
                break missingId;
            }

            id = R.id.iv_love_tags_right;
            ImageView ivLoveTagsRight = ViewBindings.findChildViewById(rootView, id);
            if (ivLoveTagsRight == null) {
                break missingId;
            }

            id = R.id.iv_nick_right;
            ImageView ivNickRight = ViewBindings.findChildViewById(rootView, id);
            if (ivNickRight == null) {
                break missingId;
            }

            id = R.id.iv_sign_right;
            ImageView ivSignRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSignRight == null) {
                break missingId;
            }

            id = R.id.iv_tags_right;
            ImageView ivTagsRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTagsRight == null) {
                break missingId;
            }

            id = R.id.iv_voice_right;
            ImageView ivVoiceRight = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceRight == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            // Looked up as a plain View because only its id is checked here; the typed access
            // comes from the nested binding created next.
            View llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups below, starting with rl_account.
            // If it throws, the ids still to be checked after it are never examined, so an
            // exception from here can hide later absent views.
            VoiceStartProgressBinding binding_llVoice = VoiceStartProgressBinding.bind(llVoice);

            id = R.id.rl_account;
            RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlAccount == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.rl_city;
            RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.rl_head;
            LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rl_height;
            RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
            if (rlHeight == null) {
                break missingId;
            }

            id = R.id.rl_job;
            RelativeLayout rlJob = ViewBindings.findChildViewById(rootView, id);
            if (rlJob == null) {
                break missingId;
            }

            id = R.id.rl_love_tags;
            LinearLayout rlLoveTags = ViewBindings.findChildViewById(rootView, id);
            if (rlLoveTags == null) {
                break missingId;
            }

            id = R.id.rl_marriage;
            RelativeLayout rlMarriage = ViewBindings.findChildViewById(rootView, id);
            if (rlMarriage == null) {
                break missingId;
            }

            id = R.id.rl_nick;
            RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
            if (rlNick == null) {
                break missingId;
            }

            id = R.id.rl_sign;
            RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
            if (rlSign == null) {
                break missingId;
            }

            id = R.id.rl_tags;
            LinearLayout rlTags = ViewBindings.findChildViewById(rootView, id);
            if (rlTags == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_voice;
            RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlVoice == null) {
                break missingId;
            }

            id = R.id.rl_want;
            RelativeLayout rlWant = ViewBindings.findChildViewById(rootView, id);
            if (rlWant == null) {
                break missingId;
            }

            id = R.id.rl_weight;
            RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
            if (rlWeight == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.scroll;
            // The NestedScrollView is fetched by id like the other views. It does not have to be
            // the root, because the root is cast to LinearLayout separately.
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_info_text;
            TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoText == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_love_tags_num;
            TextView tvLoveTagsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLoveTagsNum == null) {
                break missingId;
            }

            id = R.id.tv_marriage;
            TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriage == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            // Another custom-typed lookup, VipNickTextView, whose field carries that type so
            // callers can use its own methods without casting.
            VipNickTextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_nick_status;
            TextView tvNickStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNickStatus == null) {
                break missingId;
            }

            id = R.id.tv_note_info;
            TextView tvNoteInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteInfo == null) {
                break missingId;
            }

            id = R.id.tv_note_love_tag;
            TextView tvNoteLoveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteLoveTag == null) {
                break missingId;
            }

            id = R.id.tv_note_tag;
            TextView tvNoteTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTag == null) {
                break missingId;
            }

            id = R.id.tv_note_wall;
            TextView tvNoteWall = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteWall == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_sign_status;
            TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSignStatus == null) {
                break missingId;
            }

            id = R.id.tv_sign_title;
            TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignTitle == null) {
                break missingId;
            }

            id = R.id.tv_social_info;
            TextView tvSocialInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialInfo == null) {
                break missingId;
            }

            id = R.id.tv_social_text;
            TextView tvSocialText = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialText == null) {
                break missingId;
            }

            id = R.id.tv_tag_love_title;
            TextView tvTagLoveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLoveTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag_title;
            TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            id = R.id.tv_tags_num;
            TextView tvTagsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTagsNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_voice_status;
            TextView tvVoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceStatus == null) {
                break missingId;
            }

            id = R.id.tv_voice_text;
            TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceText == null) {
                break missingId;
            }

            id = R.id.tv_wall_text;
            TextView tvWallText = ViewBindings.findChildViewById(rootView, id);
            if (tvWallText == null) {
                break missingId;
            }

            id = R.id.tv_want;
            TextView tvWant = ViewBindings.findChildViewById(rootView, id);
            if (tvWant == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.view_head_verify;
            // Last lookup in the sequence. If this one succeeds, every id has resolved and control
            // falls through to the constructor call.
            MyTextView viewHeadVerify = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadVerify == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups. A root that is not a
            // LinearLayout but contains every id therefore passes every check and then fails with
            // a ClassCastException instead of the missing-view error.
            return new ActivityUserEditInfoBinding((LinearLayout) rootView, dataCompletion, headGold, headTxt, ivBack,
                    ivBirRight, ivCityRight, ivEditVipFrame, ivHead, ivHeadRight, ivLoveTagsRight, ivNickRight,
                    ivSignRight, ivTagsRight, ivVoiceRight, binding_llVoice, rlAccount, rlBirthday, rlCity, rlHead,
                    rlHeight, rlJob, rlLoveTags, rlMarriage, rlNick, rlSign, rlTags, rlTitle, rlVoice, rlWant, rlWeight,
                    rvPhoto, scroll, tvAccount, tvBirthday, tvCity, tvHeight, tvInfoText, tvJob, tvLoveTagsNum,
                    tvMarriage, tvNick, tvNickStatus, tvNoteInfo, tvNoteLoveTag, tvNoteTag, tvNoteWall, tvSex, tvSign,
                    tvSignStatus, tvSignTitle, tvSocialInfo, tvSocialText, tvTagLoveTitle, tvTagTitle, tvTagsNum,
                    tvTitle, tvVoiceStatus, tvVoiceText, tvWallText, tvWant, tvWeight, viewHeadVerify);
        }
        // Turns the failing id back into its resource name, in the package:type/entry form that
        // getResourceName returns, so the message names the layout id rather than a raw integer.
        // For example, an absent tv_city gives a name ending in id/tv_city.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name. No binding object is
        // created, so the caller never sees a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
