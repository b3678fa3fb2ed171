/*
 * Binds the views of the activity_user_detail_center layout to typed, final fields so callers can
 * reach each child without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind, and both inflate paths end in
 * bind. bind looks up every required child id in a fixed order. The first id it cannot find stops
 * the process with a NullPointerException naming that id's resource. The root must be a
 * NestedScrollView, which is stored both as the root and as the scroll field.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds one reference per required child view. Instances come only from bind, because the
 * constructor is private, so every field is non-null once an instance exists.
 */
public final class ActivityUserDetailCenterBinding implements ViewBinding {
    /**
     * Same object as scroll. It is returned by getRoot and typed as NestedScrollView because bind
     * casts the root it was given to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as the banner library's Banner, so bind needs that class or a subclass under
     * R.id.banner, or the assignment of the lookup result throws ClassCastException.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView charmLevel;

    @NonNull
    public final TextView charmLevelName;

    @NonNull
    public final TextView charmLevelNum;

    @NonNull
    public final ImageView charmValue;

    @NonNull
    public final TextView charmValueName;

    @NonNull
    public final TextView charmValueNum;

    /**
     * Typed as plain View, so any view class carrying the cv_view id is accepted here. The other
     * fields' lookups fail with ClassCastException on a type mismatch.
     */
    @NonNull
    public final View cvView;

    @NonNull
    public final RecyclerView dynamicList;

    @NonNull
    public final LinearLayout giftLlt;

    @NonNull
    public final RecyclerView imgRecyclerView;

    @NonNull
    public final TextView ivOnline;

    @NonNull
    public final ImageView ivRealName;

    @NonNull
    public final ImageView ivRealPhoto;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView labelGold;

    @NonNull
    public final ConstraintLayout levelLayout;

    @NonNull
    public final TextView likeGold;

    @NonNull
    public final LinearLayout likeLlt;

    @NonNull
    public final RecyclerView likeRv;

    @NonNull
    public final TextView likeSet;

    @NonNull
    public final ImageView llAddSocial;

    @NonNull
    public final TextView llAddTags;

    @NonNull
    public final TextView moreGift;

    @NonNull
    public final LinearLayout myPhoto;

    @NonNull
    public final TextView photoGold;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final RecyclerView rvSocial;

    @NonNull
    public final RecyclerView rvTags;

    /**
     * Not looked up by id: bind assigns the root view itself here, so scroll and getRoot() return
     * the same NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final LinearLayout selfLabelLlt;

    @NonNull
    public final TextView tvIsHead;

    @NonNull
    public final TextView tvIsPhone;

    @NonNull
    public final TextView tvIsReal;

    @NonNull
    public final TextView tvIsWx;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTitleSocial;

    @NonNull
    public final TextView tvTitleVerfy;

    /**
     * Declared with the app's VipNickTextView class, so the layout must use that class or a
     * subclass for tv_username, or bind throws ClassCastException.
     */
    @NonNull
    public final VipNickTextView tvUsername;

    @NonNull
    public final TextView userDetailTrends;

    @NonNull
    public final LinearLayout userInfoLlt;

    @NonNull
    public final ImageView verifySet;

    @NonNull
    public final LinearLayout viewGift;

    @NonNull
    public final LinearLayout viewTags;

    @NonNull
    public final LinearLayout voiceLlt;

    @NonNull
    public final TextView voiceSet;

    /**
     * Only stores the views it is given, in the order bind passes them. It does no lookups or
     * checks of its own, which is why it stays private and every instance passes through bind's
     * checks first.
     */
    private ActivityUserDetailCenterBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
            @NonNull ImageView charmLevel, @NonNull TextView charmLevelName, @NonNull TextView charmLevelNum,
            @NonNull ImageView charmValue, @NonNull TextView charmValueName, @NonNull TextView charmValueNum,
            @NonNull View cvView, @NonNull RecyclerView dynamicList, @NonNull LinearLayout giftLlt,
            @NonNull RecyclerView imgRecyclerView, @NonNull TextView ivOnline, @NonNull ImageView ivRealName,
            @NonNull ImageView ivRealPhoto, @NonNull ImageView ivVip, @NonNull TextView labelGold,
            @NonNull ConstraintLayout levelLayout, @NonNull TextView likeGold, @NonNull LinearLayout likeLlt,
            @NonNull RecyclerView likeRv, @NonNull TextView likeSet, @NonNull ImageView llAddSocial,
            @NonNull TextView llAddTags, @NonNull TextView moreGift, @NonNull LinearLayout myPhoto,
            @NonNull TextView photoGold, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGift,
            @NonNull RecyclerView rvSocial, @NonNull RecyclerView rvTags, @NonNull NestedScrollView scroll,
            @NonNull LinearLayout selfLabelLlt, @NonNull TextView tvIsHead, @NonNull TextView tvIsPhone,
            @NonNull TextView tvIsReal, @NonNull TextView tvIsWx, @NonNull TextView tvNull, @NonNull TextView tvSex,
            @NonNull TextView tvSign, @NonNull TextView tvTitleSocial, @NonNull TextView tvTitleVerfy,
            @NonNull VipNickTextView tvUsername, @NonNull TextView userDetailTrends,
            @NonNull LinearLayout userInfoLlt, @NonNull ImageView verifySet, @NonNull LinearLayout viewGift,
            @NonNull LinearLayout viewTags, @NonNull LinearLayout voiceLlt, @NonNull TextView voiceSet) {
        this.rootView = rootView;
        this.banner = banner;
        this.charmLevel = charmLevel;
        this.charmLevelName = charmLevelName;
        this.charmLevelNum = charmLevelNum;
        this.charmValue = charmValue;
        this.charmValueName = charmValueName;
        this.charmValueNum = charmValueNum;
        this.cvView = cvView;
        this.dynamicList = dynamicList;
        this.giftLlt = giftLlt;
        this.imgRecyclerView = imgRecyclerView;
        this.ivOnline = ivOnline;
        this.ivRealName = ivRealName;
        this.ivRealPhoto = ivRealPhoto;
        this.ivVip = ivVip;
        this.labelGold = labelGold;
        this.levelLayout = levelLayout;
        this.likeGold = likeGold;
        this.likeLlt = likeLlt;
        this.likeRv = likeRv;
        this.likeSet = likeSet;
        this.llAddSocial = llAddSocial;
        this.llAddTags = llAddTags;
        this.moreGift = moreGift;
        this.myPhoto = myPhoto;
        this.photoGold = photoGold;
        this.refreshLayout = refreshLayout;
        this.rvGift = rvGift;
        this.rvSocial = rvSocial;
        this.rvTags = rvTags;
        this.scroll = scroll;
        this.selfLabelLlt = selfLabelLlt;
        this.tvIsHead = tvIsHead;
        this.tvIsPhone = tvIsPhone;
        this.tvIsReal = tvIsReal;
        this.tvIsWx = tvIsWx;
        this.tvNull = tvNull;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvTitleSocial = tvTitleSocial;
        this.tvTitleVerfy = tvTitleVerfy;
        this.tvUsername = tvUsername;
        this.userDetailTrends = userDetailTrends;
        this.userInfoLlt = userInfoLlt;
        this.verifySet = verifySet;
        this.viewGift = viewGift;
        this.viewTags = viewTags;
        this.voiceLlt = voiceLlt;
        this.voiceSet = voiceSet;
    }

    /**
     * Returns the narrowed NestedScrollView type rather than View, so callers can use
     * scroll-specific methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is inflated without
     * layout params from any container and is not added anywhere.
     */
    @NonNull
    public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout's own root
        // rather than parent. When parent is non-null it still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.activity_user_detail_center, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the inflated view, which
            // bind must search from.
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached. A missing view therefore
        // throws after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding only if every required id is found under rootView. rootView must itself
     * be a NestedScrollView, or a ClassCastException follows once the lookups before the cast
     * succeed.
     */
    @NonNull
    public static ActivityUserDetailCenterBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, if that lookup fails, it still holds the missing
        // id when control leaves the block.
        int id = R.id.banner;
        // Any missing child view leaves this block with its id still set
        missingId: {
            // findChildViewById searches below rootView. Because the result is assigned to a typed
            // local, a view of another class under this id throws ClassCastException instead of
            // yielding null.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                // break skips the return and goes to the error path with id still naming the
                // missing view. For example, if banner is absent, id stays R.id.banner and the
                // exception names that resource.
                break missingId;
            }

            // Every check below follows the same pattern. The order only decides which id is
            // reported when several are missing, because the first null ends the search.
            id = R.id.charm_level;
            ImageView charmLevel = ViewBindings.findChildViewById(rootView, id);
            if (charmLevel == null) {
                break missingId;
            }

            id = R.id.charm_level_name;
            TextView charmLevelName = ViewBindings.findChildViewById(rootView, id);
            if (charmLevelName == null) {
                break missingId;
            }

            id = R.id.charm_level_num;
            TextView charmLevelNum = ViewBindings.findChildViewById(rootView, id);
            if (charmLevelNum == null) {
                break missingId;
            }

            id = R.id.charm_value;
            ImageView charmValue = ViewBindings.findChildViewById(rootView, id);
            if (charmValue == null) {
                break missingId;
            }

            id = R.id.charm_value_name;
            TextView charmValueName = ViewBindings.findChildViewById(rootView, id);
            if (charmValueName == null) {
                break missingId;
            }

            id = R.id.charm_value_num;
            TextView charmValueNum = ViewBindings.findChildViewById(rootView, id);
            if (charmValueNum == null) {
                break missingId;
            }

            id = R.id.cv_view;
            // Assigned to a View local, so no class check applies beyond presence of the id.
            View cvView = ViewBindings.findChildViewById(rootView, id);
            if (cvView == null) {
                break missingId;
            }

            id = R.id.dynamic_list;
            RecyclerView dynamicList = ViewBindings.findChildViewById(rootView, id);
            if (dynamicList == null) {
                break missingId;
            }

            id = R.id.gift_llt;
            LinearLayout giftLlt = ViewBindings.findChildViewById(rootView, id);
            if (giftLlt == null) {
                break missingId;
            }

            id = R.id.img_recyclerView;
            RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imgRecyclerView == null) {
                break missingId;
            }

            id = R.id.iv_online;
            TextView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_real_name;
            ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
            if (ivRealName == null) {
                break missingId;
            }

            id = R.id.iv_real_photo;
            ImageView ivRealPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivRealPhoto == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.label_gold;
            TextView labelGold = ViewBindings.findChildViewById(rootView, id);
            if (labelGold == null) {
                break missingId;
            }

            id = R.id.level_layout;
            ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.like_gold;
            TextView likeGold = ViewBindings.findChildViewById(rootView, id);
            if (likeGold == null) {
                break missingId;
            }

            id = R.id.like_llt;
            LinearLayout likeLlt = ViewBindings.findChildViewById(rootView, id);
            if (likeLlt == null) {
                break missingId;
            }

            id = R.id.like_rv;
            RecyclerView likeRv = ViewBindings.findChildViewById(rootView, id);
            if (likeRv == null) {
                break missingId;
            }

            id = R.id.like_set;
            TextView likeSet = ViewBindings.findChildViewById(rootView, id);
            if (likeSet == null) {
                break missingId;
            }

            id = R.id.ll_add_social;
            ImageView llAddSocial = ViewBindings.findChildViewById(rootView, id);
            if (llAddSocial == null) {
                break missingId;
            }

            id = R.id.ll_add_tags;
            TextView llAddTags = ViewBindings.findChildViewById(rootView, id);
            if (llAddTags == null) {
                break missingId;
            }

            id = R.id.more_gift;
            TextView moreGift = ViewBindings.findChildViewById(rootView, id);
            if (moreGift == null) {
                break missingId;
            }

            id = R.id.my_photo;
            LinearLayout myPhoto = ViewBindings.findChildViewById(rootView, id);
            if (myPhoto == null) {
                break missingId;
            }

            id = R.id.photo_gold;
            TextView photoGold = ViewBindings.findChildViewById(rootView, id);
            if (photoGold == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_gift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }

            id = R.id.rv_social;
            RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
            if (rvSocial == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            // The root is reused for scroll without a lookup or null check. This cast is where a
            // root that is not a NestedScrollView first fails, and only after all earlier ids were
            // found.
            NestedScrollView scroll = (NestedScrollView) rootView;

            id = R.id.self_label_llt;
            LinearLayout selfLabelLlt = ViewBindings.findChildViewById(rootView, id);
            if (selfLabelLlt == null) {
                break missingId;
            }

            id = R.id.tv_is_head;
            TextView tvIsHead = ViewBindings.findChildViewById(rootView, id);
            if (tvIsHead == null) {
                break missingId;
            }

            id = R.id.tv_is_phone;
            TextView tvIsPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvIsPhone == null) {
                break missingId;
            }

            id = R.id.tv_is_real;
            TextView tvIsReal = ViewBindings.findChildViewById(rootView, id);
            if (tvIsReal == null) {
                break missingId;
            }

            id = R.id.tv_is_wx;
            TextView tvIsWx = ViewBindings.findChildViewById(rootView, id);
            if (tvIsWx == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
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

            id = R.id.tv_title_social;
            TextView tvTitleSocial = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSocial == null) {
                break missingId;
            }

            id = R.id.tv_title_verfy;
            TextView tvTitleVerfy = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVerfy == null) {
                break missingId;
            }

            id = R.id.tv_username;
            VipNickTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.user_detail_trends;
            TextView userDetailTrends = ViewBindings.findChildViewById(rootView, id);
            if (userDetailTrends == null) {
                break missingId;
            }

            id = R.id.user_info_llt;
            LinearLayout userInfoLlt = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLlt == null) {
                break missingId;
            }

            id = R.id.verify_set;
            ImageView verifySet = ViewBindings.findChildViewById(rootView, id);
            if (verifySet == null) {
                break missingId;
            }

            id = R.id.view_gift;
            LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
            if (viewGift == null) {
                break missingId;
            }

            id = R.id.view_tags;
            LinearLayout viewTags = ViewBindings.findChildViewById(rootView, id);
            if (viewTags == null) {
                break missingId;
            }

            id = R.id.voice_llt;
            LinearLayout voiceLlt = ViewBindings.findChildViewById(rootView, id);
            if (voiceLlt == null) {
                break missingId;
            }

            // Last lookup: getting past it means every required id was present.
            id = R.id.voice_set;
            TextView voiceSet = ViewBindings.findChildViewById(rootView, id);
            if (voiceSet == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null, so every field of the new binding
            // is set. The root is cast again here for the rootView field.
            return new ActivityUserDetailCenterBinding((NestedScrollView) rootView, banner, charmLevel, charmLevelName,
                    charmLevelNum, charmValue, charmValueName, charmValueNum, cvView, dynamicList, giftLlt, imgRecyclerView,
                    ivOnline, ivRealName, ivRealPhoto, ivVip, labelGold, levelLayout, likeGold, likeLlt, likeRv, likeSet,
                    llAddSocial, llAddTags, moreGift, myPhoto, photoGold, refreshLayout, rvGift, rvSocial, rvTags, scroll,
                    selfLabelLlt, tvIsHead, tvIsPhone, tvIsReal, tvIsWx, tvNull, tvSex, tvSign, tvTitleSocial, tvTitleVerfy,
                    tvUsername, userDetailTrends, userInfoLlt, verifySet, viewGift, viewTags, voiceLlt, voiceSet);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, in
        // package:type/entry form, so the message identifies the view.
        String resourceName = rootView.getResources().getResourceName(id);
        // Signals a layout lacking a required view. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
