/*
 * Guide pop-up detail that adds a task list to the inherited title, text and button text. Each
 * task carries a title, a note and a done flag.
 */
package com.jaldaro.app.bean.guide;

import java.util.List;

public class DialogGuideNewBean extends DialogDetailBaseBean {

    private List<TaskListDTO> task_list;

    public List<TaskListDTO> getTask_list() {
        return task_list;
    }

    public static class TaskListDTO {

        private String title;
        private String note;
        private int is_done;//1 已完成

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public int getIs_done() {
            return is_done;
        }
    }
}
