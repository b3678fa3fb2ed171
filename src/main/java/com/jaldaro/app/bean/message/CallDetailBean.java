/*
 * Describes one call: its duration and its start and end times as strings, the other party's id,
 * nick name and avatar, the coin amounts spent and gained, and a call id, role and type. It also
 * holds an optional rating. The rating is nested: CommentDetailBean groups a level, a free-text
 * description and a list of tags, and each tag pairs an id with display text. Every member only
 * stores and returns values, with no parsing, defaults or validation.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

public class CallDetailBean {


    // 通话总时长
    private String call_duration;
    // 通话开始时间
    private String start_time;
    /**
     * Kept as a string like the start time. Nothing here works out a duration from the two times,
     * so call_duration is held on its own.
     */
    private String end_time;

    private int chat_user_id;
    private String chat_nick_name;
    private String chat_avatar;
    /**
     * Both coin amounts are strings, so any sum or comparison needs the caller to parse them
     * first.
     */
    private String cost_coin;
    private String gain_coin;
    private String call_id;
    /**
     * Role and type are plain int codes. This class defines no constants for their values, so
     * callers must agree on the meanings.
     */
    private int call_role;
    private int call_type;

    private int can_comment; // 是否显示评论
    /**
     * Null until it is set, because nothing here creates an empty default. Callers check for null
     * before reading its level, text or tags.
     */
    private CommentDetailBean comment_detail;


    public int getCan_comment() {
        return can_comment;
    }

    public void setCan_comment(int can_comment) {
        this.can_comment = can_comment;
    }

    public CommentDetailBean getComment_detail() {
        return comment_detail;
    }

    public void setComment_detail(CommentDetailBean comment_detail) {
        this.comment_detail = comment_detail;
    }

    public int getCall_type() {
        return call_type;
    }

    public int getCall_role() {
        return call_role;
    }

    public void setCall_role(int call_role) {
        this.call_role = call_role;
    }

    public String getCall_id() {
        return call_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }
    public String getChat_nick_name() {
        return chat_nick_name;
    }

    public void setChat_nick_name(String chat_nick_name) {
        this.chat_nick_name = chat_nick_name;
    }
    public String getChat_avatar() {
        return chat_avatar;
    }

    public void setChat_avatar(String chat_avatar) {
        this.chat_avatar = chat_avatar;
    }
    public String getCost_coin() {
        return cost_coin;
    }

    public void setCost_coin(String cost_coin) {
        this.cost_coin = cost_coin;
    }
    public String getGain_coin() {
        return gain_coin;
    }

    public void setGain_coin(String gain_coin) {
        this.gain_coin = gain_coin;
    }
    public String getCall_duration() {
        return call_duration;
    }

    public void setCall_duration(String call_duration) {
        this.call_duration = call_duration;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Static nested, so it can be built without a CallDetailBean instance. It holds the rating
     * attached to a call, split into a level object, a description and a tag list.
     */
    public static class CommentDetailBean {

        private CommentLevelDTO comment_level; // 评论等级
        private String comment_desc; // 评论内容
        private List<CommentTagDTO> comment_tag; // 评论标签

        public CommentLevelDTO getComment_level() {
            return comment_level;
        }

        public void setComment_level(CommentLevelDTO comment_level) {
            this.comment_level = comment_level;
        }

        public String getComment_desc() {
            return comment_desc;
        }

        public void setComment_desc(String comment_desc) {
            this.comment_desc = comment_desc;
        }

        public List<CommentTagDTO> getComment_tag() {
            return comment_tag;
        }

        public void setComment_tag(List<CommentTagDTO> comment_tag) {
            this.comment_tag = comment_tag;
        }

        /**
         * Pairs a numeric rating level with the text shown for it. The two are stored together, so
         * the text is never derived from the number here.
         */
        public static class CommentLevelDTO {

            private int level;
            private String text;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * One chosen tag, an id with its display text. The comment_tag list may hold several of
         * these or none, and may be null if it was never set.
         */
        public static class CommentTagDTO {

            private int tag_id;
            private String text;

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
