/*
 * One page of moments, each a ListBean carrying its media, its author's profile and the viewer's
 * relation to it. Most fields are read-only. Only like_num, is_liked, is_followed and chat_type
 * have setters, so those four can change in place after a local action without reloading. Nothing
 * here requires a moment to carry images, video or voice; each may be absent.
 */
package com.jaldaro.app.bean.dynamic;

import java.util.List;

/**
 * One page of moments.
 */
public class DynamicListBean {

    /**
     * Null when nothing filled it; it is not replaced with an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * moment_type 3 is a love declaration; status -1 is still under review; chat_type "2"
         * means no chat with the author yet (accost first).
         */
        private List<String> thumb_images;
        /**
         * thumb_images and images are separate lists; nothing here ties their sizes or order
         * together.
         */
        private List<String> images;
        /**
         * like_num and is_liked are set separately, so a like must update both: liking a moment
         * with 5 likes sets like_num to 6 as well as changing is_liked.
         */
        private int like_num;
        private int user_id;
        private VideoBean video;
        private int is_liked;
        private String words;
        private int comment_num;
        private VoiceBean voice;
        private int moment_id;
        /**
         * Has a setter, so a follow can be shown without refetching the page.
         */
        private int is_followed;
        private String pub_time;
        /**
         * Held as text, so "2" is compared as a string; its setter lets the row change once the
         * author has been greeted.
         */
        private String chat_type;
        private int show_comment;
        private String im_account;
        private String avatar;
        private int is_vip;
        private String nick_name;
        /**
         * person_vrfy, avatar_vrfy and show_online are int flags, while online_status is free
         * text.
         */
        private int person_vrfy;
        private int avatar_vrfy;
        private int show_online;
        private String online_status;
        private int gender;
        private int age;
        /**
         * Of these codes, only the values named above the field list are described here.
         */
        private int status;
        private int moment_type;

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public List<String> getImages() {
            return images;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public VideoBean getVideo() {
            return video;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public String getWords() {
            return words;
        }

        public int getComment_num() {
            return comment_num;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPerson_vrfy() {
            return person_vrfy;
        }

        public int getAvatar_vrfy() {
            return avatar_vrfy;
        }

        public int getShow_online() {
            return show_online;
        }

        public String getOnline_status() {
            return online_status;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getStatus() {
            return status;
        }

        public int getMoment_type() {
            return moment_type;
        }

        /**
         * Voice attachment: a link plus a length in seconds.
         */
        public static class VoiceBean {
            private String link;
            /**
             * Seconds.
             */
            private int duration;

            public String getLink() {
                return link;
            }

            public int getDuration() {
                return duration;
            }
        }

        /**
         * Video attachment: a link, pixel size and duration. Width and height default to 0 when
         * not filled, so any aspect ratio taken from them needs a nonzero height; 720 by 1280, for
         * example, is 9:16.
         */
        public static class VideoBean {
            private String link;
            private int width;
            private int height;
            private int duration;

            public String getLink() {
                return link;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
