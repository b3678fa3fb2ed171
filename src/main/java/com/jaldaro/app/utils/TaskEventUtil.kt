/*
 * Finishes the activity for five listed actions; other actions do nothing.
 */
package com.jaldaro.app.utils

import android.app.Activity

fun taskEvent(activity:Activity,action:String){
    when(action){
        "video_once","msg_back","moment","home_user_list","main"->{
            activity.finish()
        }
        else->{
        }

    }
}
