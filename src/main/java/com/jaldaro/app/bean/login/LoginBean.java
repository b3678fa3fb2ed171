/*
 * Models the login answer in three nested parts: the top-level token and profile flag, ImInfoBean
 * with one token per messaging service, and UserInfoBean with the user's profile, counters,
 * privacy switches and call prices. Most of UserInfoBean is read-only, but the avatar, birthday,
 * city, VIP, privacy and price fields have setters, so those values can be changed on an existing
 * object after parsing. VoiceBean nests inside UserInfoBean for the recorded voice intro.
 */
package com.jaldaro.app.bean.login;

/**
 * Body of the login calls (/auth/quick, /auth/social, /auth/password/login ...): the session token,
 * the IM accounts and the user's own profile. UserInfoBean is also what Shareds keeps as myInfo.
 */
public class LoginBean {

    private String token;
    private int fix_profile;//0资料已完善，其他需补充资料
    private ImInfoBean im_info;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public int getFix_profile() {
        return fix_profile;
    }

    public ImInfoBean getIm_info() {
        return im_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * One IM account name plus one token per messaging service; there are only getters, so these
     * values are read as received and never changed here.
     */
    public static class ImInfoBean {
        private String im_account;
        private String im_token;//融云token
        private String wildfire_im_token;//野火token
        private String agora_rtm_token;

        public String getIm_account() {
            return im_account;
        }

        public String getIm_token() {
            return im_token;
        }

        public String getWildfire_im_token() {
            return wildfire_im_token;
        }

        public String getAgora_rtm_token() {
            return agora_rtm_token;
        }
    }

    /**
     * Profile of the signed-in user. Flags are ints rather than booleans, prices are strings, and
     * the review states sit in separate _status fields next to the values they describe.
     */
    public static class UserInfoBean {
        /**
         * Numeric id, distinct from the string user_profile_id below; the two are separate fields
         * and neither is derived from the other here.
         */
        private int user_id;
        private String user_profile_id;//展示用ID
        private String nick_name;
        private int nick_name_status;//昵称审核状态，1通过
        private String avatar;
        private int avatar_status;//头像审核状态，1通过
        private String reward_img;//头像框
        private int gender;//0女 1男
        /**
         * Kept as a string with a setter; its format is neither parsed nor checked here, so
         * whatever setBirthday receives is stored as is.
         */
        private String birthday;
        private String city;
        private String self_intro;
        private int self_intro_status;
        private VoiceBean voice;//语音介绍
        private int role;//0:普通用户；1，主播；2，女神；3，专业用户
        private int level;
        private int real_person;//真人认证
        /**
         * is_vip and vip_expire_date both have setters and are not kept in step by this class, so
         * a change to VIP state has to set both.
         */
        private int is_vip;
        private String vip_expire_date;//会员过期时间
        private int agent_flag;
        /**
         * A string, unlike the numeric counters around it, so it can't be compared or summed as a
         * number without parsing.
         */
        private String charm_value;
        private int rich_day_rank;
        private int show_coin;
        private String invite_link;
        /**
         * These counters have no setters, so they change only when a new response is parsed into a
         * fresh object.
         */
        private int follow_num;
        private int fans_num;
        private int visit_num;
        private int trends_num;
        private int show_online;//0隐身 1在线可见
        /**
         * Nothing in this class links online_hidden to show_online; each has its own setter and
         * must be set on its own.
         */
        private int online_hidden;
        /**
         * Display switches for parts of the profile, each an int flag with its own setter and no
         * link to the others.
         */
        private int show_charm;
        private int show_rich;
        private int show_gift;
        private int show_location;
        private int call_permit;//语音接听开关
        private int video_permit;//视频接听开关
        /**
         * The three prices are strings while special_offer_price is an int, so code that compares
         * or adds them must parse the strings first.
         */
        private String coin_setting;//语音价格
        private String video_coin_setting;//视频价格
        private String chat_coin_setting;//私信价格
        private int charge_mode;//1计时 2计次
        /**
         * Read-only int flag; its companion special_offer_price is an int price, unlike the string
         * prices above.
         */
        private int special_offer_enabled;
        private int special_offer_price;

        /**
         * An ordinary user (role 0), i.e. not yet a verified host.
         */
        public boolean IsNormal() {
            // Compares role alone: every nonzero role, such as 2, returns false, and a role
            // missing from the response stays 0 and counts as normal.
            return role == 0;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getNick_name_status() {
            return nick_name_status;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Changes only this field; avatar_status is not touched by it and needs its own
         * setAvatar_status call.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAvatar_status() {
            return avatar_status;
        }

        public void setAvatar_status(int avatar_status) {
            this.avatar_status = avatar_status;
        }

        public String getReward_img() {
            return reward_img;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public int getSelf_intro_status() {
            return self_intro_status;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public int getRole() {
            return role;
        }

        public int getLevel() {
            return level;
        }

        public int getReal_person() {
            return real_person;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_expire_date() {
            return vip_expire_date;
        }

        public void setVip_expire_date(String vip_expire_date) {
            this.vip_expire_date = vip_expire_date;
        }

        public int getAgent_flag() {
            return agent_flag;
        }

        public String getCharm_value() {
            return charm_value;
        }

        public int getRich_day_rank() {
            return rich_day_rank;
        }

        public int getShow_coin() {
            return show_coin;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public int getTrends_num() {
            return trends_num;
        }

        public int getShow_online() {
            return show_online;
        }

        public void setShow_online(int show_online) {
            this.show_online = show_online;
        }

        public int getOnline_hidden() {
            return online_hidden;
        }

        public void setOnline_hidden(int online_hidden) {
            this.online_hidden = online_hidden;
        }

        public int getShow_charm() {
            return show_charm;
        }

        public void setShow_charm(int show_charm) {
            this.show_charm = show_charm;
        }

        public int getShow_rich() {
            return show_rich;
        }

        public void setShow_rich(int show_rich) {
            this.show_rich = show_rich;
        }

        public int getShow_gift() {
            return show_gift;
        }

        public void setShow_gift(int show_gift) {
            this.show_gift = show_gift;
        }

        public int getShow_location() {
            return show_location;
        }

        public void setShow_location(int show_location) {
            this.show_location = show_location;
        }

        public int getCall_permit() {
            return call_permit;
        }

        public void setCall_permit(int call_permit) {
            this.call_permit = call_permit;
        }

        public int getVideo_permit() {
            return video_permit;
        }

        public void setVideo_permit(int video_permit) {
            this.video_permit = video_permit;
        }

        public String getCoin_setting() {
            return coin_setting;
        }

        public void setCoin_setting(String coin_setting) {
            this.coin_setting = coin_setting;
        }

        public String getVideo_coin_setting() {
            return video_coin_setting;
        }

        public void setVideo_coin_setting(String video_coin_setting) {
            this.video_coin_setting = video_coin_setting;
        }

        public String getChat_coin_setting() {
            return chat_coin_setting;
        }

        public void setChat_coin_setting(String chat_coin_setting) {
            this.chat_coin_setting = chat_coin_setting;
        }

        public int getCharge_mode() {
            return charge_mode;
        }

        public void setCharge_mode(int charge_mode) {
            this.charge_mode = charge_mode;
        }

        public int getSpecial_offer_enabled() {
            return special_offer_enabled;
        }

        public int getSpecial_offer_price() {
            return special_offer_price;
        }

        /**
         * Recorded voice intro: duration is an int whose unit is not given here, and link holds
         * the audio address as a string.
         */
        public static class VoiceBean {
            private int status;//0待审核 1通过 -1拒绝
            private int duration;
            private String link;

            public int getStatus() {
                return status;
            }

            public int getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
