/*
 * Read-only response bean: an int show value, a video block with avatar strings, title, player
 * count and text, and a voice block with title and text. No setters exist, so unset blocks, lists
 * and strings stay null and ints stay 0, and callers must null-check video and voice.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

/**
 * 消息页速配入口信息
 */
public class FllowHeartBean {
    private int show;
    private VideoInfo video;
    private VoiceInfo voice;

    public int getShow() {
        return show;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public VoiceInfo getVoice() {
        return voice;
    }

    public static class VideoInfo {
        private List<String> avatars;
        private String title;
        private int playerNum;
        private String text;

        public List<String> getAvatars() {
            return avatars;
        }

        public String getTitle() {
            return title;
        }

        public int getPlayerNum() {
            return playerNum;
        }

        public String getText() {
            return text;
        }
    }

    public static class VoiceInfo {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
