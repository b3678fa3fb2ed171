/*
 * Holds an automatic message's text, a voice value, a duration and a list of voice texts, with
 * plain getters and setters. Only the duration getter adds logic.
 */
package com.jaldaro.app.bean.message;

import java.util.List;

public class AutoVoiceTextBean {

    private String auto_msg_text;
    private String auto_msg_voice;
    private String auto_voice_duration;
    private List<String> voice_text;

    /**
     * Returns "0" when no duration has been set, so callers always get a non-null string. A value
     * that was set is returned as stored, with no check that it is numeric.
     */
    public String getDuration() {
        if (auto_voice_duration == null) {
            return "0";
        }
        return auto_voice_duration;
    }

    public void setDuration(String auto_voice_duration) {
        this.auto_voice_duration = auto_voice_duration;
    }

    public String getAuto_msg_text() {
        return auto_msg_text;
    }

    public void setAuto_msg_text(String auto_msg_text) {
        this.auto_msg_text = auto_msg_text;
    }

    public String getAuto_msg_voice() {
        return auto_msg_voice;
    }

    public void setAuto_msg_voice(String auto_msg_voice) {
        this.auto_msg_voice = auto_msg_voice;
    }

    public List<String> getVoice_text() {
        return voice_text;
    }

    public void setVoice_text(List<String> voice_text) {
        this.voice_text = voice_text;
    }
}
