/*
 * Runs the VIP purchase screen. It shows the user's name, avatar and expiry, and one request loads
 * both the plan list and the payment channels. Picking a plan stores its id and price in payId and
 * payMoney, and tapping a channel sets payMode and immediately calls createOrder, which posts all
 * three values. Based on the returned data, it either starts the Alipay SDK on a worker thread or
 * sends a WeChat PayReq. Alipay's result comes back through mHandler on the main thread, and
 * onResume fetches the profile again so the shown expiry matches the server.
 */
package com.jaldaro.app.ui.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.jaldaro.app.R
import com.jaldaro.app.adapter.VipListAdapter
import com.jaldaro.app.base.BaseActivity
import com.jaldaro.app.base.data.Constants
import com.jaldaro.app.bean.login.LoginBean
import com.jaldaro.app.bean.me.PayParameterBean
import com.jaldaro.app.bean.me.SubjectsBean
import com.jaldaro.app.bean.me.ZhiFuBaoPayResult
import com.jaldaro.app.bean.me.ZhiFuBaoPayResultInfo
import com.jaldaro.app.bean.pay.PayTypeBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.databinding.ActivityVipBinding
import com.jaldaro.app.event.UndateUserInfoEvent
import com.jaldaro.app.ui.pay.adapter.PayTypeAdapter
import com.jaldaro.app.ui.web.CommonWebViewActivity
import com.jaldaro.app.utils.ImageLoadeUtils
import com.jaldaro.app.utils.LoadingDialogUtil
import com.jaldaro.app.utils.Shareds
import com.jaldaro.app.utils.StatusBarUtils
import com.jaldaro.app.utils.ToastUtil
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * This is 会员页面
 */
class VipActivity : BaseActivity<ActivityVipBinding>() {

    /**
     * Created once, on the first non-empty plan list passed to initVipList.
     */
    private var vipListAdapter: VipListAdapter? = null
    /**
     * Both stay null until initVipList receives a non-empty list, and createOrder sends whatever
     * they hold at that moment.
     */
    private var payId: String? = null
    private var payMoney: String? = null
    private var mPayTypeAdapter: PayTypeAdapter? = null
    /**
     * Guard flag that stops createOrder from posting a second order while one is still in flight;
     * every response path shown resets it to allow a retry.
     */
    private var isCreateOrder = false
    /**
     * Initial channel, later replaced by the server entry whose selected is 1 and by the user's
     * tap on a channel.
     */
    private var payMode = "fuiou_alipay"
    private var msgApi: IWXAPI? = null
    /**
     * The what value that toAliPay puts on its message, and the only case mHandler handles.
     */
    private val SDK_PAY_FLAG = 1
    private var isVip = true

    /**
     * The no-argument Handler uses the Looper of the thread that creates it; this field is created
     * with the activity, so handleMessage runs where the toasts can be shown.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = ZhiFuBaoPayResult((msg.obj as MutableMap<String, String>))
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus == "6001") {//回调取消支付，中途取消支付
                        ToastUtil.showToast("您已取消支付")
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus == "6002") {//网络连接出错
                        ToastUtil.showToast("网络连接出错")
                    } else {
                        val bean = Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo::class.java)
                        bean?.alipay_trade_app_pay_response
                    }
                }
            }
        }
    }


    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Uses NO_CACHE so each call, from init and from every onResume, reflects the server's
        // current VIP state.
        OkGo.post<LzyResponse<LoginBean.UserInfoBean>>("https://api.company.example/user/my_profile")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(object : JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {

                    override fun onSuccess(response: Response<LzyResponse<LoginBean.UserInfoBean>>) {
                        // The profile is saved to the shared Shareds instance before the event is
                        // posted, so subscribers to UndateUserInfoEvent can read the new data when
                        // they handle it.
                        Shareds.getInstance().myInfo = response.body()!!.data
                        EventBus.getDefault().post(UndateUserInfoEvent())
                        setVipStatus(response.body()?.data)
                    }

                    override fun onError(response: Response<LzyResponse<LoginBean.UserInfoBean>>) {
                        super.onError(response)
                    }

                })
    }

    /**
     * 显示vip状态视图
     */
    @SuppressLint("SetTextI18n")
    private fun setVipStatus(info: LoginBean.UserInfoBean?) {

        // The second argument is 0 when vip_expire_date is null or empty and 2 otherwise; a null
        // info falls back to an empty name.
        bind.tvName.setTextData(info?.nick_name ?: "",if (TextUtils.isEmpty(info?.vip_expire_date)) 0 else 2,resources.getColor(R.color.white))

        ImageLoadeUtils.loadImage(this, info?.avatar, bind.ivAvatar)

        // An empty expiry string selects the not-yet-VIP text; any other value is shown after the
        // expiry label.
        bind.tvVipStatus.text = if (info?.vip_expire_date == "") {
            "您目前还未开通VIP会员"
        } else {
            "到期时间：${info?.vip_expire_date}"
        }
    }

    override fun init() {
        // Starts the profile request, builds the channel list, and then loads plans and channels;
        // the two network replies may arrive in either order.
        getUserInfo()
        initPayType()
        payChannelList()
        //状态栏全屏，字体黑色
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext)

        // The API object is created without an app id and then registered with
        // Constants.WEIXIN_APPID; toWeChatPay relies on msgApi being set here.
        msgApi = WXAPIFactory.createWXAPI(mContext, null)

        msgApi?.registerApp(Constants.WEIXIN_APPID)

        bind.ivBack.setOnClickListener {
            finish()
        }

        // Opens the service agreement in CommonWebViewActivity, passing the page address and title
        // as the url and title extras.
        bind.tvWebview.setOnClickListener {
            val intent = Intent(mContext, CommonWebViewActivity::class.java)
            intent.putExtra("url", "https://www.company.example/rule/vip_rule.html")
            intent.putExtra("title", "会员服务协议")
            mContext.startActivity(intent)
        }
    }

    /**
     * 初始化会员套餐列表
     */
    private fun initVipList(list: MutableList<SubjectsBean.ListBean>?) {
        // A null or empty list leaves the adapter, payId and payMoney unchanged.
        if (list.isNullOrEmpty()) return

        if (vipListAdapter == null) {
            vipListAdapter = VipListAdapter(R.layout.item_vip_list, list)
        }
        // Tapping a plan highlights it and copies its id and rmb (as a string) into payId and
        // payMoney, ready for the next createOrder.
        vipListAdapter?.setOnItemClickListener { adapter, view, position ->
            vipListAdapter?.setSelect(position)
            payId = list[position].id
            payMoney = list[position].rmb.toString()
        }
        // Three plans per row.
        bind.rvVip.layoutManager = GridLayoutManager(mContext, 3)
        bind.rvVip.adapter = vipListAdapter
        // The first plan is preselected, so a later channel tap always has a plan to order. For
        // example, with plans A, B and C, payId becomes A's id until another plan is tapped.
        vipListAdapter?.setSelect(0)
        payId = list[0].id
        payMoney = list[0].rmb.toString()
    }

    override fun initData() {

    }

    private fun initPayType() {
        mPayTypeAdapter = PayTypeAdapter(mContext)
        bind?.rvPayChannel?.layoutManager = LinearLayoutManager(mContext)
        // Adds single-column spacing of dp_12 between payment channel rows.
        bind?.rvPayChannel?.addItemDecoration(GridSpacingItemDecoration(1,
                resources.getDimensionPixelSize(R.dimen.dp_12), false))
        bind?.rvPayChannel?.adapter = mPayTypeAdapter
        // Tapping a channel both selects it and places the order in one step; there is no separate
        // confirm button.
        mPayTypeAdapter!!.setOnItemClickListener { bean: PayTypeBean? ->
            payMode = bean!!.channel
            createOrder()
        }
    }

    private fun payChannelList() {
        // Uses FIRST_CACHE_THEN_REQUEST under the key vip_subjects, so a stored copy of the plans
        // and channels can be used before the network reply arrives.
        OkGo.post<LzyResponse<SubjectsBean>>("https://api.company.example/vip/subjects")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("vip_subjects")
                .tag(this)
                .execute(object : JsonCallback<LzyResponse<SubjectsBean>>() {
                    override fun onSuccess(response: Response<LzyResponse<SubjectsBean>>) {
                        // The reply can arrive after the screen has closed, so views and adapters
                        // are only touched while the activity is still alive.
                        if (!this@VipActivity.isFinishing
                                && !this@VipActivity.isDestroyed
                                && mContext != null) {
                            if (response.body()!!.data.pay_channel != null) {
                                val list = response.body()!!.data.pay_channel
                                // If several channels have selected equal to 1, the last one in
                                // the list becomes payMode.
                                for (bean in list) {
                                    if (bean.selected == 1) {
                                        payMode = bean.channel
                                    }
                                }
                                mPayTypeAdapter?.updateItems(list)
                            }

                            // The plan grid is only built when the response contains at least one
                            // plan.
                            val isHasLevel = !response.body()?.data?.list.isNullOrEmpty()
                            if (isHasLevel) {
                                initVipList(response.body()?.data?.list)
                            }

                        }
                    }

                    override fun onError(response: Response<LzyResponse<SubjectsBean>>?) {
                        super.onError(response)
                    }
                })
    }

    private fun createOrder() {
        // Returns at once while an earlier order request is still pending, so a second tap does
        // not create a duplicate order.
        if (isCreateOrder) return
        isCreateOrder = true
        LoadingDialogUtil.getInstance().showLoadingDialog(this)
        OkGo.post<LzyResponse<PayParameterBean>>("https://api.company.example/vip/order/create")
                .params("subject_id", payId)
                .params("pay_channel", payMode)
                .params("pay_money", payMoney)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(object : JsonCallback<LzyResponse<PayParameterBean>>() {
                    override fun onSuccess(response: Response<LzyResponse<PayParameterBean>>) {
                        if (!isDestroyed && !isFinishing && response != null) {
                            // When data is missing, the flag is cleared and the dialog closed so
                            // the user can tap again.
                            if (response.body()!!.data != null) {
                                LoadingDialogUtil.getInstance().closeLoadingDialog()
                                ToastUtil.showToast("正在拉起支付，请稍等~")
                                // Only payFrom 0 launches a payment SDK here; for payFrom 1 the
                                // flag is simply cleared.
                                if (response.body()!!.data.payFrom == 0) {
                                    // Only the exact value "alipay" takes the Alipay path; every
                                    // other channel value, including the initial default, goes to
                                    // toWeChatPay.
                                    when (payMode) {
                                        "alipay" -> {
                                            if (TextUtils.isEmpty(response.body()!!.data.alipayInfo)) {
                                                ToastUtil.showToast("获取订单信息失败,请重试~")
                                                isCreateOrder = false
                                                // This return exits only onSuccess, after the flag
                                                // has been reset.
                                                return
                                            }
                                            toAliPay(response.body()!!.data.alipayInfo)
                                        }
                                        else -> toWeChatPay(response.body()!!.data.wechatInfo)
                                    }
                                    // The flag is cleared right after the SDK is started, not when
                                    // payment finishes, so another order can be created while a
                                    // payment app is open.
                                    isCreateOrder = false
                                } else if (response.body()!!.data.payFrom == 1) {
                                    isCreateOrder = false
                                }
                            } else {
                                isCreateOrder = false
                                LoadingDialogUtil.getInstance().closeLoadingDialog()
                            }
                        }
                    }

                    // On a network or parse failure, the flag is reset and the dialog closed so
                    // the user can retry.
                    override fun onError(response: Response<LzyResponse<PayParameterBean>>?) {
                        super.onError(response)
                        isCreateOrder = false
                        LoadingDialogUtil.getInstance().closeLoadingDialog()
                    }
                })
    }

    override fun getLayoutId() = R.layout.activity_vip

    override fun onResume() {
        super.onResume()
        // Refreshes the profile every time the screen returns to the foreground, for example after
        // a payment app hands control back.
        getUserInfo()
    }

    /**
     * 去支付宝支付
     */
    fun toAliPay(orderInfo: String?) {
        // An empty order string ends here with a toast, without starting the SDK.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("获取订单号失败，请重试")
            return
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
        // passed back to the main thread through mHandler.
        Thread(Runnable {
            // The second argument to payV2 (true) requests the SDK's loading indicator while the
            // payment is prepared.
            val alipay = PayTask(this as Activity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }).start()
    }

    /**
     * 去微信支付
     */
    fun toWeChatPay(bean: PayParameterBean.WeChatBean?) {
        if (bean == null) {
            ToastUtil.showToast("获取订单信息失败，请重试")
            return
        }
        ToastUtil.showToast("正在拉起支付，请稍等...")
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = bean.packageX
        req.nonceStr = bean.noncestr
        // The numeric timestamp is converted to a string because the PayReq field is a string.
        req.timeStamp = bean.timestamp.toString() + ""
        req.sign = bean.sign
        // sendReq returns false when the request could not be handed to WeChat, and that case is
        // reported with a toast.
        if (!msgApi!!.sendReq(req)) {
            ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用")
        }
    }
}
