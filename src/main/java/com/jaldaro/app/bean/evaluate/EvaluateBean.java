package com.jaldaro.app.bean.evaluate;

import java.util.List;

/**
 * The user to rate after a call and the tags offered (/message/v1_2_7/call/comment_info).
 */
public class EvaluateBean {

    private String avatar;
    private String nick_name;
    private int is_vip;
    private List<CommentTagDTO> comment_tag;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public List<CommentTagDTO> getComment_tag() {
        return comment_tag;
    }

    /**
     * choice is only set on this device, by tapping the tag.
     */
    public static class CommentTagDTO {
        private int tag_id;
        private String text;
        private boolean choice;

        public int getTag_id() {
            return tag_id;
        }

        public String getText() {
            return text;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
