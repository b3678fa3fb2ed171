/*
 * Holds one user's profile data: identity, names, coin settings, can_* ints, media lists, and
 * nested voice and skill records. Most accessors return fields as stored. A few getters replace
 * null with a default: "" for nick_name, user_profile_id and rich_value, and 1 for show_online.
 * getDisplayName hands the user id, the raw nick name and the remark name to UserRemarkStore to
 * choose the shown name. The nested SkillsEntity offers static factories that parse JSON with
 * Gson, either the whole string or only the value under one key.
 */
package com.jaldaro.app.bean.home;

import com.jaldaro.app.bean.message.ChatLockBean;
import com.jaldaro.app.utils.UserRemarkStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsBean implements Serializable {

    private String avatar;
    private String nick_name;
    /**
     * Stored as given, so getRemark_name may return null. getDisplayName combines it with
     * nick_name.
     */
    private String remark_name;
    private int gender;
    private int online_status;
    /**
     * A boxed Integer, so a missing value stays null and can be told apart from 0.
     */
    private Integer show_online;
    private int age;
    private int level;
    /**
     * This field, like video_coin_setting and chat_coin_setting, is a double, so fractional
     * amounts are kept and returned unrounded.
     */
    private double coin_setting;
    private String user_profile_id;
    private String rich_value;
    private String charm_value;
    private String city;
    private String self_intro;
    private int is_liked;
    /**
     * Null until set. getVoice returns the same object, not a copy.
     */
    private VoiceBean voice;
    private int fans_num;
    private List<String> big_poster;
    private String im_account;
    private int user_id;
    private List<SkillsEntity> skills;
    private int can_call;
    private String energy;
    /**
     * Holds SocialBean entries, whose own getters turn null type and value into empty strings.
     */
    private List<SocialBean> social_profile;
    private int show_charm;
    private int show_rich;
    private List<ChatLockBean> functions;
    private int profile_complete;
    private String video_link;
    private double video_coin_setting;
    private double chat_coin_setting;
    private int can_video;
    private int role;
    private int star_mark;
    private int can_chat;
    private int real_name;
    private int charge_mode;
    private double close_value;
    private int chat_status;
    private int viewer_is_vip;
    private String vip_expire_date;

    /**
     * Treats an absent show_online as 1: null yields 1, while a stored 0 yields 0.
     */
    public int getShow_online() {
        return show_online == null ? 1 : show_online;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    /**
     * Passes the raw nick_name field, which may be null, rather than getNick_name(), together with
     * user_id and remark_name. UserRemarkStore.display decides the result.
     */
    public String getDisplayName() {
        return UserRemarkStore.display(user_id, nick_name, remark_name);
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    public int getViewer_is_vip() {
        return viewer_is_vip;
    }

    public void setViewer_is_vip(int viewer_is_vip) {
        this.viewer_is_vip = viewer_is_vip;
    }

    public double getClose_value() {
        return close_value;
    }

    public void setClose_value(double close_value) {
        this.close_value = close_value;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    /**
     * Declared here among the accessors, but like the other int fields it reads 0 when never
     * assigned.
     */
    private int real_avatar;
    private int smart_charge_level;

    public int getSmart_charge_level() {
        return smart_charge_level;
    }

    public void setSmart_charge_level(int smart_charge_level) {
        this.smart_charge_level = smart_charge_level;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public void setReal_avatar(int real_avatar) {
        this.real_avatar = real_avatar;
    }

    public int getReal_name() {
        return real_name;
    }

    public void setReal_name(int real_name) {
        this.real_name = real_name;
    }

    public int getChat_status() {
        return chat_status;
    }

    public void setChat_status(int chat_status) {
        this.chat_status = chat_status;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public List<SocialBean> getSocial_profile() {
        return social_profile;
    }

    public void setSocial_profile(List<SocialBean> social_profile) {
        this.social_profile = social_profile;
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

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<ChatLockBean> functions) {
        this.functions = functions;
    }

    public int getProfile_complete() {
        return profile_complete;
    }

    public void setProfile_complete(int profile_complete) {
        this.profile_complete = profile_complete;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public double getVideo_coin_setting() {
        return video_coin_setting;
    }

    public void setVideo_coin_setting(double video_coin_setting) {
        this.video_coin_setting = video_coin_setting;
    }

    public double getChat_coin_setting() {
        return chat_coin_setting;
    }

    public void setChat_coin_setting(double chat_coin_setting) {
        this.chat_coin_setting = chat_coin_setting;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStar_mark() {
        return star_mark;
    }

    public void setStar_mark(int star_mark) {
        this.star_mark = star_mark;
    }

    public int getCan_call() {
        return can_call;
    }

    public void setCan_call(int can_call) {
        this.can_call = can_call;
    }

    public int getCan_chat() {
        return can_chat;
    }

    public void setCan_chat(int can_chat) {
        this.can_chat = can_chat;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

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
     * Replaces null with an empty string. getUser_profile_id and getRich_value do the same, but
     * getAvatar, getCharm_value, getCity and getSelf_intro return their fields as stored, possibly
     * null.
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

    public String getUser_profile_id() {
        return user_profile_id == null ? "" : user_profile_id;
    }

    public void setUser_profile_id(String user_profile_id) {
        this.user_profile_id = user_profile_id;
    }

    public String getRich_value() {
        return rich_value == null ? "" : rich_value;
    }

    public void setRich_value(String rich_value) {
        this.rich_value = rich_value;
    }

    public String getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(String charm_value) {
        this.charm_value = charm_value;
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

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes made by a caller
     * also change this bean.
     */
    public List<String> getBig_poster() {
        return big_poster;
    }

    public void setBig_poster(List<String> big_poster) {
        this.big_poster = big_poster;
    }

    public List<SkillsEntity> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillsEntity> skills) {
        this.skills = skills;
    }

    /**
     * Holds a voice link and its duration. Like the enclosing bean, it implements Serializable.
     */
    public static class VoiceBean implements Serializable {
        /**
         * link : xxx.mp3
         * duration : 5
         */

        private String link;
        private int duration;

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

    /**
     * One skill entry. Gson fills selected, bg_color, skill, desc and icon from JSON keys with the
     * same names as the fields.
     */
    public static class SkillsEntity implements Serializable {

        private int selected;
        private String bg_color;
        private String skill;
        private String desc;
        private String icon;

        public static SkillsEntity objectFromData(String str) {

            // Maps the whole string to one SkillsEntity. Gson parse errors are not caught here and
            // reach the caller.
            return new Gson().fromJson(str, SkillsEntity.class);
        }

        public static SkillsEntity objectFromData(String str, String key) {

            try {
                // Parsing str as a JSONObject first lets the skill sit under key inside a larger
                // object. For example, {"a":{"skill":"x"}} with key "a" hands the inner object's
                // text to Gson, which gives a skill of "x".
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), SkillsEntity.class);
            } catch (JSONException e) {
                // A malformed str or a missing key raises JSONException, which is printed and then
                // becomes a null return.
                e.printStackTrace();
            }

            return null;
        }

        public static List<SkillsEntity> arraySkillsEntityFromData(String str) {

            // The anonymous TypeToken subclass keeps the generic type ArrayList<SkillsEntity>, so
            // Gson builds SkillsEntity elements instead of generic maps.
            Type listType = new TypeToken<ArrayList<SkillsEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<SkillsEntity> arraySkillsEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<SkillsEntity>>() {
                }.getType();

                // Reads the value under key as text and parses it as a JSON array of skills.
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // On a JSONException this returns an empty list, whereas the single-object version
            // returns null, so callers of the list form need no null check for that case.
            return new ArrayList<>();
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
