package com.jaldaro.app.event;

/**
 * A comment was tapped to reply to it; the input hint names its author.
 */
public class CommentEvent {

    private ReplyBean bean;

    public CommentEvent(ReplyBean bean) {
        this.bean = bean;
    }

    public ReplyBean getBean() {
        return bean;
    }

    public static class ReplyBean {
        private String nickname;

        public ReplyBean(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
