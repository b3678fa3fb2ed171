/*
 * Holds at most one detail object per dialog kind, with each kind in its own named field and each
 * field of a different type. Nothing is defaulted, so any kind that was never set reads as null
 * and each caller must check its field before use. Several of these types (invite, new recharge,
 * publish, video call) extend DialogDetailBaseBean, so they share its base fields and add their
 * own.
 */
package com.jaldaro.app.bean.guide;

public class AllDialogDetailBean {
    /**
     * Twelve independent slots. Filling one has no effect on the others, so any number of them,
     * including none, may be non-null at once.
     */
    private DialogMoonActionBean act_pop;//月度活动弹窗

    private DialogGuildBean update_guild;//邀请码
    private DialogCompleteHeadBean user_avatar;//完善头像

    private DialogGuideNewBean host_new;//新主播

    private DialogNewRechargeBean new_recharge;//新用户充值
    private DialogOldRechargeBean old_recharge;//老用户充值

    private DialogPublishDetailBean pub_moment;//发布动态

    /**
     * The two profile-completion slots have similar names but hold different types, one for
     * identity and one for photos, so they cannot be swapped.
     */
    private DialogCompleteIdentifyBean host_fix_profile1;//实名认证
    private DialogCompletePhotoBean host_fix_profile2;//多张照片

    private DialogAuchorInviteBean host_invite;//主播邀请组队

    /**
     * The video-call slot holds a list of call entries through
     * DialogVideoCallDetailBean.getHost_list, and that list may itself be null.
     */
    private DialogVideoCallDetailBean call_video;//视频下单
    private DialogNewCallDetailBean new_call;//新通话

    /**
     * Every getter in this class returns the stored reference as it is. Unlike
     * AllDialogBean.ShowListDTO.getType, none of them substitutes an empty value.
     */
    public DialogMoonActionBean getAct_pop() {
        return act_pop;
    }

    public void setAct_pop(DialogMoonActionBean act_pop) {
        this.act_pop = act_pop;
    }

    public DialogGuildBean getUpdate_guild() {
        return update_guild;
    }

    public void setUpdate_guild(DialogGuildBean update_guild) {
        this.update_guild = update_guild;
    }

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(DialogCompleteHeadBean user_avatar) {
        this.user_avatar = user_avatar;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public void setHost_new(DialogGuideNewBean host_new) {
        this.host_new = host_new;
    }

    public DialogNewRechargeBean getNew_recharge() {
        return new_recharge;
    }

    public void setNew_recharge(DialogNewRechargeBean new_recharge) {
        this.new_recharge = new_recharge;
    }

    public DialogOldRechargeBean getOld_recharge() {
        return old_recharge;
    }

    public void setOld_recharge(DialogOldRechargeBean old_recharge) {
        this.old_recharge = old_recharge;
    }

    public DialogPublishDetailBean getPub_moment() {
        return pub_moment;
    }

    public void setPub_moment(DialogPublishDetailBean pub_moment) {
        this.pub_moment = pub_moment;
    }

    public DialogCompleteIdentifyBean getHost_fix_profile1() {
        return host_fix_profile1;
    }

    public void setHost_fix_profile1(DialogCompleteIdentifyBean host_fix_profile1) {
        this.host_fix_profile1 = host_fix_profile1;
    }

    public DialogCompletePhotoBean getHost_fix_profile2() {
        return host_fix_profile2;
    }

    public void setHost_fix_profile2(DialogCompletePhotoBean host_fix_profile2) {
        this.host_fix_profile2 = host_fix_profile2;
    }

    public DialogAuchorInviteBean getHost_invite() {
        return host_invite;
    }

    public void setHost_invite(DialogAuchorInviteBean host_invite) {
        this.host_invite = host_invite;
    }

    public DialogVideoCallDetailBean getCall_video() {
        return call_video;
    }

    public void setCall_video(DialogVideoCallDetailBean call_video) {
        this.call_video = call_video;
    }

    public DialogNewCallDetailBean getNew_call() {
        return new_call;
    }

    public void setNew_call(DialogNewCallDetailBean new_call) {
        this.new_call = new_call;
    }
}
