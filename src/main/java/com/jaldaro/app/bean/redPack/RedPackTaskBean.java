/*
 * Holds the red-pack task lists, daily tasks and newcomer tasks; both lists use the same
 * DailyTaskDTO rows.
 */
package com.jaldaro.app.bean.redPack;

import java.util.List;

public class RedPackTaskBean {

    private List<DailyTaskDTO> daily_task;//每日任务
    private List<DailyTaskDTO> newly_task;//新手任务

    public List<DailyTaskDTO> getDaily_task() {
        return daily_task;
    }

    public List<DailyTaskDTO> getNewly_task() {
        return newly_task;
    }

    /**
     * One task row holds a name, an icon and reward text, progress given as task_done out of
     * task_total in task_unit (for example, 3 of 5), and a button whose status and text are the
     * only fields with setters.
     */
    public static class DailyTaskDTO {

        private int id;
        private String name;
        private String icon;
        private String reward_desc;
        /**
         * Nothing here checks task_done against task_total, so a done count above the total is
         * passed through as given.
         */
        private int task_done;
        private int task_total;
        private String task_unit;
        private int buttong_status;//0 去完成 1 领取 2 已领取
        private String buttong_text;
        private String action;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public int getTask_done() {
            return task_done;
        }

        public int getTask_total() {
            return task_total;
        }

        public String getTask_unit() {
            return task_unit;
        }

        public int getButtong_status() {
            return buttong_status;
        }

        public void setButtong_status(int buttong_status) {
            this.buttong_status = buttong_status;
        }

        public String getButtong_text() {
            return buttong_text;
        }

        public void setButtong_text(String buttong_text) {
            this.buttong_text = buttong_text;
        }

        public String getAction() {
            return action;
        }
    }
}
