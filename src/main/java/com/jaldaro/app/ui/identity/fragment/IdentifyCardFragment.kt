/*
 * Collects a name and ID-card number, checks them locally, then runs a face-verification round
 * trip. checkInfo validates the fields and calls getToken. getToken posts the identity with
 * ZIMFacade meta info and stores the returned bean in data. Its certifyId then opens the ZIMFacade
 * verify flow in toIdentity. A passing result triggers refreshResult, which posts the same
 * certifyId back. On success it finishes the host activity and posts GetUserInfoEvent. getToken
 * must assign data before refreshResult reads it.
 */
package com.jaldaro.app.ui.identity.fragment

import android.content.Context
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.jaldaro.app.base.BaseFragment
import com.jaldaro.app.bean.base.IdentityTokenBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.callback.MyServerException
import com.jaldaro.app.databinding.FragmentIdentifyCardBinding
import com.jaldaro.app.event.GetUserInfoEvent
import com.jaldaro.app.utils.IdCardUtils
import com.jaldaro.app.utils.LoadingDialogUtil
import com.jaldaro.app.utils.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus

/**
 * Both network requests are tagged with this fragment instance, so OkGo can find or cancel them by
 * that tag.
 */
class IdentifyCardFragment : BaseFragment() {
    private lateinit var mBinding: FragmentIdentifyCardBinding
    /**
     * This is assigned only in getToken's success path. Reading it before a token arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: IdentityTokenBean
    override fun initBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentIdentifyCardBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() = null
    override fun init() {
        // Every tap re-runs the full validation before any request is made.
        mBinding.tvNext.setOnClickListener { v -> checkInfo() }
    }

    /**
     * The checks run in order: empty name, empty card, then the IdCardUtils format check. The
     * first failure shows a toast and returns, so no request is sent. For example, a blank name
     * with a valid card reports only the name.
     */
    private fun checkInfo() {
        val name: String = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字")
            return
        }
        val card: String = mBinding.edCard.text.toString()
        if (TextUtils.isEmpty(card)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }
        if (!IdCardUtils.isIdCardNum(card)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }
        try {
            // The keyboard is hidden before the loading dialog appears over the form.
            hideKeyboard()
            getToken(name, card)
        } catch (e: Exception) {
        }
    }

    private fun getToken(name: String, idcard: String) {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "")
        // Sends real_name, id_card and the device meta info that ZIMFacade gathers. The response
        // body is parsed as an IdentityTokenBean.
        OkGo.post<LzyResponse<IdentityTokenBean>>("https://api.verify.example/auth/aliyun/verfy_token")
            .params("real_name", name)
            .params("id_card", idcard)
            .params("metaInfos", ZIMFacade.getMetaInfos(context))
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<IdentityTokenBean>>() {
                override fun onSuccess(response: Response<LzyResponse<IdentityTokenBean>>) {
                    if (this@IdentifyCardFragment.isDetached) return
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    // A missing body and missing data are treated the same: one failure toast,
                    // with the dialog already closed.
                    if (response.body() == null || response.body().data == null)
                        ToastUtil.showToast(" 获取token失败! ")
                    else {
                        this@IdentifyCardFragment.data = response.body().data
                        val certifyId: String = this@IdentifyCardFragment.data.certifyId
                        // An empty certifyId ends the flow without a toast and without starting
                        // verification.
                        if (!TextUtils.isEmpty(certifyId)) this@IdentifyCardFragment.toIdentity(
                            certifyId
                        )
                    }
                }

                override fun onError(response: Response<LzyResponse<IdentityTokenBean>>) {
                    super.onError(response)
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    // Only a MyServerException supplies a server message. A null exception or any
                    // other type gets the generic text.
                    if (response.exception == null || response.exception !is MyServerException)
                        ToastUtil.showToast(" onError ")
                    else ToastUtil.showToast("" + (response.exception as MyServerException).msg)
                }
            })
    }

    private fun toIdentity(token: String) {
        ToastUtil.showToast("正在打开认证界面，请稍等")
        // The SDK facade is created from the host activity rather than the fragment.
        val zimFacade = ZIMFacadeBuilder.create(mActivity)
        val verifyParams = HashMap<String, String>()
        // The only extra parameter turns off video use, passed as the string form of FALSE.
        verifyParams["ext_params_key_use_video"] = java.lang.Boolean.FALSE.toString()
        zimFacade.verify(token, true, verifyParams) { response: ZIMResponse? ->
            // 1000 means the face verification passed
            if (response != null && 1000 == response.code) {
                this@IdentifyCardFragment.refreshResult()
            } else {
                ToastUtil.showToast("认证不通过,请重试")
            }
            // The lambda hands true back to the SDK whether the check passed or failed.
            true
        }
    }

    private fun showErrorMsg(code: String?) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("未完成认证, 请重试 ")
            return
        }
        when (code) {
            "3001" -> ToastUtil.showToast("认证token无效或已过期")
            "3101" -> ToastUtil.showToast("用户姓名身份证实名校验不匹配")
            "3102" -> ToastUtil.showToast("实名校验身份证号不存在")
            "3103" -> ToastUtil.showToast("实名校验身份证号不合法")
            "3104" -> ToastUtil.showToast("认证已通过，重复提交")
            "3203" -> ToastUtil.showToast("设备不支持刷脸")
            "3204", "3206" -> ToastUtil.showToast("非本人操作")
            "-50" -> ToastUtil.showToast("用户活体失败次数超过限制")
            else -> ToastUtil.showToast("未完成认证, 错误码 code= $code")
        }
    }

    private fun refreshResult() {
        // Sends only certifyId. This works because refreshResult runs only after getToken has
        // stored data.
        OkGo.post<LzyResponse<*>>("https://api.verify.example/auth/aliyun/verfy_result")
            .params("certifyId", data.certifyId)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<*>>() {
                override fun onSuccess(response: Response<LzyResponse<*>>) {
                    ToastUtil.showToast("认证通过")
                    // The activity finishes before the event is posted. Subscribers to
                    // GetUserInfoEvent can then reload user info.
                    mActivity.finish()
                    EventBus.getDefault().post(GetUserInfoEvent())
                }

                override fun onError(response: Response<LzyResponse<*>>) {
                    super.onError(response)
                    // This mirrors getToken's error handling, but the fallback text is a retry
                    // prompt.
                    if (response.exception == null || response.exception !is MyServerException)
                        ToastUtil.showToast("认证失败，请重试")
                    else {
                        val msg = (response.exception as MyServerException).msg
                        ToastUtil.showToast(msg)
                    }
                }
            })
    }


    /**
     * Returns early if there is no context, no focused view, or a view without a window token.
     * Otherwise it asks InputMethodManager to hide the soft input with HIDE_NOT_ALWAYS. That flag
     * leaves the keyboard open if it was explicitly forced visible.
     */
    fun hideKeyboard() {
        if (mContext == null) return
        val view: View = mActivity.currentFocus ?: return
        val windowToken: IBinder = view.getWindowToken()?: return
        val systemService = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        systemService.hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
