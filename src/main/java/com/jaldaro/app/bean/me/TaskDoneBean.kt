/*
 * Plain data holder for a finished task's coin, title, content and ID.
 */
package com.jaldaro.app.bean.me

data class TaskDoneBean(
    var coin: String = "",
    var title: String = "",
    var content: String = "",
    var task_id: String = ""
)
