/*
 * Shows the soundChk and shakeChk switches for incoming-call alerts. Their states are read from
 * the default MMKV store, defaulting to true when no value is saved. Each later toggle writes the
 * new state back under the same key.
 */
package com.jaldaro.app.ui.me.activity

import com.jaldaro.app.R
import com.jaldaro.app.base.BaseActivity
import com.jaldaro.app.databinding.ActivityCallAlertsBinding
import com.tencent.mmkv.MMKV

/**
 * Describe：来电提醒设置
 */
class CallAlertsActivity : BaseActivity<ActivityCallAlertsBinding>() {
    override fun getLayoutId() = R.layout.activity_call_alerts

    private val mmkv = MMKV.defaultMMKV()!!

    override fun init() {
        setToolbar("来电提醒设置")
    }

    override fun initData() {
        val soundChk = mmkv.decodeBool("soundChk", true)
        val shakeChk = mmkv.decodeBool("shakeChk", true)
        // Both switches are restored before their listeners are attached, so setting the saved
        // state does not trigger a redundant write.
        bind.soundChk.isChecked = soundChk
        bind.shakeChk.isChecked = shakeChk

        bind.soundChk.setOnCheckedChangeListener { buttonView, isChecked ->
            mmkv.encode("soundChk", isChecked)
        }

        bind.shakeChk.setOnCheckedChangeListener { buttonView, isChecked ->
            mmkv.encode("shakeChk", isChecked)
        }
    }

}
