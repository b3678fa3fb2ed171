package com.jaldaro.app.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Letter reward of a female user (IM girl_msg_reward), stored keyed by rece_userid.
 * star_time and end_time are in seconds; content is a format with one number, the seconds left.
 */
@Entity
public class GirlMsgRewardBean {

    @Id
    private String rece_userid;
    private long star_time;
    private long end_time;
    private String content;

    public String getRece_userid() {
        return rece_userid;
    }

    public void setRece_userid(String rece_userid) {
        this.rece_userid = rece_userid;
    }

    public long getStar_time() {
        return star_time;
    }

    public void setStar_time(long star_time) {
        this.star_time = star_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
