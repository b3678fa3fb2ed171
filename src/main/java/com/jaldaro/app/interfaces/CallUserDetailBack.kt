/*
 * Callback interface that reports success with an integer chat status.
 */
package com.jaldaro.app.interfaces

interface CallUserDetailBack {
    
    fun onSuccess(chat_status: Int)
}
