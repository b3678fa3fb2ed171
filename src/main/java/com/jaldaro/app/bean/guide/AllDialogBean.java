/*
 * Holds a list of dialog entries. Each entry pairs a type string with an int show flag and an int
 * trigger count for the current stage.
 */
package com.jaldaro.app.bean.guide;

import java.util.List;

public class AllDialogBean {

    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    public void setShow_list(List<ShowListDTO> show_list) {
        this.show_list = show_list;
    }

    public static class ShowListDTO {
        private String type;//弹窗类型，匹配使用
        private int show;//是否弹
        private int trigger_num;//当前阶段是第几次

        public String getType() {
            // Returns "" instead of null, so callers can compare the type to a known string
            // without a null check.
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getTrigger_num() {
            return trigger_num;
        }

        public void setTrigger_num(int trigger_num) {
            this.trigger_num = trigger_num;
        }
    }
}
