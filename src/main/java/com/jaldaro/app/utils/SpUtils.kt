/*
 * Stores and reads primitive values and strings in one multi-process MMKV instance named
 * "InterProcessKV". The init block initializes MMKV under the app's internal files path before the
 * lazy kv is first used.
 */
package com.jaldaro.app.utils

import com.blankj.utilcode.util.PathUtils
import com.tencent.mmkv.MMKV

//存储
object SpUtils {
    /**
     * Lazy, so the instance is opened only on first access, after init has run.
     */
    private val kv: MMKV by lazy {
        MMKV.mmkvWithID(
            "InterProcessKV", MMKV.MULTI_PROCESS_MODE
        )
    }

    init {
        MMKV.initialize(PathUtils.getInternalAppFilesPath())
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // Only String, Int, Boolean, Float and Long are stored; a null or any other type reaches
        // the else branch and throws.
        when (value) {
            is String -> kv.putString(key, value)
            is Int -> kv.putInt(key, value)
            is Boolean -> kv.putBoolean(key, value)
            is Float -> kv.putFloat(key, value)
            is Long -> kv.putLong(key, value)
            else -> {
                throw java.lang.IllegalStateException("${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
            }
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float = 0f): Float {
        return kv.getFloat(key, defValue)
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int = 0): Int {
        return kv.getInt(key, defValue)
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0): Long {
        return kv.getLong(key, defValue)
    }

    @JvmStatic
    fun getString(key: String, defValue: String? = null): String? {
        return kv.getString(key, defValue)
    }
}
