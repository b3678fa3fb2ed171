/*
 * Holds one user's profile data for a list row: identity, presence, price, tags, media, badges, an
 * optional voice clip and a view type. It implements MultiItemEntity, so the adapter library asks
 * getItemType for the row's layout type. It is Serializable, so whole items can be passed where a
 * Serializable is needed. Most fields are primitives that read 0 when absent, while show_online is
 * an Integer so that absence can be detected and treated as 1.
 */
package com.jaldaro.app.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaldaro.app.utils.UserRemarkStore;

import java.io.Serializable;
import java.util.List;

/**
 * itemType is not part of the profile data. It stays 0 until setItemType is called, and
 * getItemType returns whatever it holds.
 */
public class ItemUserInfoBean implements Serializable, MultiItemEntity {
    private int user_id;
    private String avatar;
    private String nick_name;
    private int gender;//性别 1男 2女等
    private int online_status;// 在线状态 1在线 0 离线
    private int chat_type;//呼叫方式: 1视频 2语音 3 离线
    private int age;
    private int level;//等级
    /**
     * Stored as a double, so a price that is a whole number of coins, such as 30, reads back as
     * 30.0 and needs formatting before display.
     */
    private double coin_setting;//价格，单位：金币
    private List<String> love_tags;//标签
    private List<String> tags;
    private String video;
    private List<String> poster;//宣传画，多张
    private List<String> moment_pics;//照片墙，多张
    private int real_name;//是否实名认证，0否，1是
    private int is_vip;//是否是VIP用户，0否，1是
    private int itemType;//列表条目类型
    private int is_followed;//是否关注
    private String im_account;
    private String self_intro;
    private String city;
    private String distance;//距离
    private String online_time;//在线时长
    private String vip_expire_date;//会员过期时间
    private int show_video;//是否展示视频：1：是，0:否
    private VoiceBean voice;//语音介绍
    private String rich_value;//魅力值
    private int show_real_badge;//显示真认证标签
    /**
     * Boxed rather than int, so an absent value stays null and can be told apart from an explicit
     * 0.
     */
    private Integer show_online;//用户自设上下线，0不显示、1显示，缺省为显示
    private int show_new_badge;//显示新人标签

    //备注名
    private String remark_name;

    /**
     * Unboxes with a default: null gives 1, 0 gives 0 and 1 gives 1. No setter exists, so the
     * value only arrives through field population.
     */
    public int getShow_online() {
        return show_online == null ? 1 : show_online;
    }

    /**
     * Has no setter in this class and may return null. getDisplayName passes the raw field on to
     * UserRemarkStore.display.
     */
    public String getRemark_name() {
        return remark_name;
    }

    /**
     * Like getShow_new_badge, this has no setter, so its value comes only from field population
     * and is 0 when absent.
     */
    public int getShow_real_badge() {
        return show_real_badge;
    }

    public int getShow_new_badge() {
        return show_new_badge;
    }

    /** 展示名：好友备注优先，否则昵称 */
    public String getDisplayName() {
        // Passes user_id and the raw nick_name field, not getNick_name. A null nickname therefore
        // reaches UserRemarkStore.display as null, not "", and the choice between remark and
        // nickname is made there.
        return UserRemarkStore.display(user_id, nick_name, remark_name);
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    /**
     * These fields are declared in the middle of the class, which Java allows. status is separate
     * from online_status and has only a getter.
     */
    private int person_vrfy;//个人认证
    private int avatar_vrfy;//头像认证
    private int status;//在线状态

    public int getStatus() {
        return status;
    }

    public int getReal_name() {
        return real_name;
    }

    public void setReal_name(int real_name) {
        this.real_name = real_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * love_tags and tags are two separate lists. Both getters return null when unset.
     */
    public List<String> getLove_tags() {
        return love_tags;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getShow_video() {
        return show_video;
    }

    public void setShow_video(int show_video) {
        this.show_video = show_video;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    private int is_recommend;

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }

    /**
     * poster has only a getter, while moment_pics has both.
     */
    public List<String> getPoster() {
        return poster;
    }

    public void setMoment_pics(List<String> moment_pics) {
        this.moment_pics = moment_pics;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public void setReal_avatar(int real_avatar) {
        this.real_avatar = real_avatar;
    }

    /**
     * Declared after its accessors, which Java allows. The role values are listed in the comment
     * on the next line.
     */
    private int real_avatar;
    private int role;//0:普通用户；1，主播；2，女神；3，专业用户

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getRich_value() {
        return rich_value;
    }

    public void setRich_value(String rich_value) {
        this.rich_value = rich_value;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The same int is the key that getDisplayName passes to UserRemarkStore.display.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns "" for null, while getDisplayName reads the field directly, so the two handle a
     * missing nickname differently.
     */
    public String getNick_name() {
        return nick_name == null ? "" : nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    public void setCoin_setting(double coin_setting) {
        this.coin_setting = coin_setting;
    }

    /**
     * The value set here is what getItemType reports to the adapter.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getAvatar_vrfy() {
        return avatar_vrfy;
    }

    public void setAvatar_vrfy(int avatar_vrfy) {
        this.avatar_vrfy = avatar_vrfy;
    }

    public int getPerson_vrfy() {
        return person_vrfy;
    }

    public void setPerson_vrfy(int person_vrfy) {
        this.person_vrfy = person_vrfy;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A non-static inner class: each VoiceBean holds a hidden reference to its enclosing
     * ItemUserInfoBean. Creating one needs an outer instance, and Java serialization writes that
     * outer object along with it.
     */
    public class VoiceBean implements Serializable {
        private int duration;
        private String link;
        /**
         * Starts false and changes only through setPlaying. The field is named isPlaying, while
         * its accessors are isPlaying and setPlaying.
         */
        private boolean isPlaying;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

}
