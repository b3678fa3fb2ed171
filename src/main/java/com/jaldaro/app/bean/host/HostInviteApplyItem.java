/*
 * One host-invite application record. It holds who was invited (profile id, nickname, avatar), a
 * status as a code plus ready-made text, a reject reason and the creation time as text. The proof
 * image is kept both as a stored name and as a URL. Every field has a plain getter and setter, so
 * the record can be filled field by field.
 */
package com.jaldaro.app.bean.host;

/**
 * 主播邀请申请记录
 */
public class HostInviteApplyItem {
    private int id;
    private String invitedProfileId;
    private String invitedNickName;
    private String invitedAvatar;
    /**
     * A numeric code kept beside statusText; statusText carries the words to show for it.
     */
    private int status;
    private String statusText;
    /**
     * Plain text; no code here ties it to any particular status value.
     */
    private String rejectReason;
    /**
     * Kept as a string and not parsed here.
     */
    private String createdAt;
    /**
     * proofImage and proofImageUrl are separate fields, and setting one leaves the other
     * unchanged.
     */
    private String proofImage;
    private String proofImageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvitedProfileId() {
        return invitedProfileId;
    }

    public void setInvitedProfileId(String invitedProfileId) {
        this.invitedProfileId = invitedProfileId;
    }

    public String getInvitedNickName() {
        return invitedNickName;
    }

    public void setInvitedNickName(String invitedNickName) {
        this.invitedNickName = invitedNickName;
    }

    public String getInvitedAvatar() {
        return invitedAvatar;
    }

    public void setInvitedAvatar(String invitedAvatar) {
        this.invitedAvatar = invitedAvatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getProofImage() {
        return proofImage;
    }

    public void setProofImage(String proofImage) {
        this.proofImage = proofImage;
    }

    public String getProofImageUrl() {
        return proofImageUrl;
    }

    public void setProofImageUrl(String proofImageUrl) {
        this.proofImageUrl = proofImageUrl;
    }
}
