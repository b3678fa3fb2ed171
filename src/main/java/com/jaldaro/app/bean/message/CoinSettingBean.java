/*
 * Holds one host's call pricing: separate voice and video price settings as strings, a charge mode
 * code and a smart charge level code. It has plain accessors and no checks.
 */
package com.jaldaro.app.bean.message;

public class CoinSettingBean {

    private int host_id;
    /**
     * Both prices are strings, so callers must parse them before any arithmetic. Nothing here
     * checks their format or whether they are present.
     */
    private String coin_setting;//语音
    private String video_coin_setting;//视频
    private int charge_mode;//1代表计时  2代表计次
    /**
     * Stored independently of charge_mode. Nothing in this class ties the two codes together or
     * rejects values other than 1 and 2.
     */
    private int smart_charge_level;//1代表按照时间搓收 2代表按照每分钟送达消息收取


    public int getHost_id() {
        return host_id;
    }

    public void setHost_id(int host_id) {
        this.host_id = host_id;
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

    public int getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public int getSmart_charge_level() {
        return smart_charge_level;
    }

    public void setSmart_charge_level(int smart_charge_level) {
        this.smart_charge_level = smart_charge_level;
    }
}
