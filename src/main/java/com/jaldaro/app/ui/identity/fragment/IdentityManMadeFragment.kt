/*
 * Collects a name, an ID number and three ID photos (front, back and held in hand), then posts
 * them for manual identity verification. Tapping one of the three image views records which slot
 * it is and asks for camera and storage permissions. When the permission helper calls onFinish, an
 * image picker opens with that slot's request code. onActivityResult passes the picked paths to
 * Luban compression, and each compressed file is previewed and uploaded through OssUtils, which
 * returns a name stored per slot. submitInfo checks the fields and all three stored names, joins
 * the names with commas and posts them; on success it posts a SumbitCardEvent and finishes the
 * activity.
 */
package com.jaldaro.app.ui.identity.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.KeyboardUtils
import com.jaldaro.app.R
import com.jaldaro.app.base.BaseFragment
import com.jaldaro.app.bean.identity.ManMadeBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.databinding.FragmentManmadeIdentityBinding
import com.jaldaro.app.event.SumbitCardEvent
import com.jaldaro.app.utils.ClickUtils
import com.jaldaro.app.utils.GlideLoader
import com.jaldaro.app.utils.IdCardUtils
import com.jaldaro.app.utils.ImageLoadeUtils
import com.jaldaro.app.utils.OssUtils
import com.jaldaro.app.utils.PermissionInter
import com.jaldaro.app.utils.PersissionUtils
import com.jaldaro.app.utils.ToastUtil
import com.lcw.library.imagepicker.ImagePicker
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest

import java.io.File

import me.weyye.hipermission.PermissionItem

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * @描述：人工识别界面
 */
class IdentityManMadeFragment : BaseFragment(), PermissionInter {

    /**
     * Set in initBindView; every other method reads it, so they depend on the view having been
     * inflated first.
     */
    private lateinit var mBinding: FragmentManmadeIdentityBinding

    override fun initBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentManmadeIdentityBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun initView(): View? {
        return null
    }

    override fun init() {
        // Array order fixes the slot index: 0 is the front, 1 the back and 2 the hand-held photo,
        // which onFinish maps to request codes.
        val views = arrayOf(mBinding.iconCardMainBg, mBinding.iconCardBackBg, mBinding.iconHandCard)
        views.forEachIndexed { i, view ->
            view.setOnClickListener {
                checkPermission(i)
            }
        }
        mBinding.tvSubmit.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                submitInfo()
            }
        }
    }

    //权限==================================================================================
    private var checkIndex = 0
    private fun checkPermission(i: Int) {
        // Saved before the permission request because onFinish takes no argument and reads this
        // field to pick the slot.
        checkIndex = i
        // The listener is registered before setPermissionList so the helper's callbacks reach this
        // fragment's onFinish.
        PersissionUtils.setOnPermissionInter(this)
        PersissionUtils.setPermissionList(mContext, "请授予相机、文件读写权限，用于实名认证功能", permissions)
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns without sending
     * anything. The photo checks test the upload names in imgOut*, not the local paths, so a slot
     * whose upload has not returned a name blocks submission.
     */
    private fun submitInfo() {
        val userName = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast("请输入姓名")
            return
        }
        val cardId = mBinding.edCard.text.toString()
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }

        if (!IdCardUtils.isIdCardNum(cardId)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }

        if (TextUtils.isEmpty(imgOutPos)) {
            ToastUtil.showToast("请添加身份证正面照")
            return
        }
        if (TextUtils.isEmpty(imgOutBack)) {
            ToastUtil.showToast("请添加身份证反面照")
            return
        }
        if (TextUtils.isEmpty(imgOutHand)) {
            ToastUtil.showToast("请添加手持身份证")
            return
        }
        KeyboardUtils.hideSoftInput(mActivity)

        // Builds the photo parameter as front, back and hand names joined by commas, e.g.
        // "a.jpg,b.jpg,c.jpg".
        val builder = StringBuilder()
        if (imgOutPos != null) {
            builder.append(imgOutPos).append(",")
        }
        if (imgOutBack != null) {
            builder.append(imgOutBack).append(",")
        }
        if (imgOutHand != null) {
            builder.append(imgOutHand)
        }
        // The dialog is closed again in the request's onSuccess or onError callback.
        showLoadingDialog()
        requestData(userName, cardId, builder.toString())
    }

    /**
     * Sends the three form values as POST parameters, tagged with this fragment; the response body
     * is parsed into ManMadeBean but not read here.
     */
    private fun requestData(userName: String, cardId: String, photo: String) {
        val post: PostRequest<LzyResponse<ManMadeBean>> = OkGo.post("https://api.service.example/auth/verfy_manual")
        post.params("real_name", userName)
            .params("id_card", cardId)
            .params("id_card_pics", photo)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<ManMadeBean>>() {
                override fun onSuccess(response: Response<LzyResponse<ManMadeBean>>) {
                    // With no activity the callback returns at once, before the dialog is closed
                    // or the event is posted.
                    if (mActivity == null) return
                    closeLoadingDialog()
                    ToastUtil.showToast("提交资料成功！")
                    // Other subscribers learn of the submission through this event before the
                    // hosting activity is finished.
                    EventBus.getDefault().post(SumbitCardEvent())
                    mActivity.finish()
                }

                override fun onError(response: Response<LzyResponse<ManMadeBean>>) {
                    super.onError(response)
                    closeLoadingDialog()
                }
            })
    }

    /**
     * Called through PermissionInter and used here as the point where the picker opens: index 0
     * gives 101, 1 gives 102, and any other index gives 103.
     */
    override fun onFinish() {
        when (checkIndex) {
            0 -> getImage(REQUEST_CODE_POS)
            1 -> getImage(REQUEST_CODE_BACK)
            else -> getImage(REQUEST_CODE_HAND)
        }
    }

    /**
     * Built once, on the first checkPermission call, and reused for every later request.
     */
    private val permissions: List<PermissionItem> by lazy {
        val permissions: MutableList<PermissionItem> = ArrayList()
        permissions.add(PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera))
        permissions.add(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage))
        permissions.add(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage))
        permissions
    }

    /**
     * These three callbacks do nothing, so the picker opens only through onFinish.
     */
    override fun onDeny() {}

    override fun onClose() {}

    override fun onGuarantee() {}


    //=================================获取本地图片================================================
    private var imagePos = ""
    /**
     * These hold the local paths of the compressed files, used for the preview and the upload; the
     * imgOut* fields hold the names the upload returns.
     */
    private var imageBack = ""
    private var imageHand = ""
    /**
     * The same codes identify the slot in onActivityResult and in unLoadImage.
     */
    val REQUEST_CODE_POS = 101
    val REQUEST_CODE_BACK = 102
    val REQUEST_CODE_HAND = 103

    private fun getImage(requestCode: Int) {
        ImagePicker.getInstance().setTitle("图片")
            .showCamera(true)
            .showImage(true)
            .showVideo(false)
            .setSingleType(true)
            .setMaxCount(0)
            .setShowOriginal(false)
            .setImageLoader(GlideLoader()).start(mActivity, requestCode)
    }

    /**
     * Returns silently when the intent or its "selectItems" list is missing. Each selected path
     * goes to Luban with ignoreBy(100), and the filter returns true only for paths that are
     * non-empty and do not end in ".gif", ignoring case.
     */
    private fun getResultData(data: Intent?, requestCode: Int) {
        data ?: return
        val selectList = data.getStringArrayListExtra("selectItems") ?: return
        for (i in selectList.indices) {
            Luban.with(mContext).load(selectList[i])
                .ignoreBy(100)
                .filter { path: String ->
                    !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        // Drops the result if the fragment no longer has a context when
                        // compression ends.
                        if (mContext == null) return
                        unLoadImage(requestCode, file)
                    }

                    // Compression errors are ignored, so the slot keeps whatever it held before.
                    override fun onError(e: Throwable) {
                    }
                }).launch()
        }
    }

    private var imgOutPos = ""
    private var imgOutBack = ""
    private var imgOutHand = ""
    /**
     * Each branch follows the same steps for its slot: store the path, preview it in that slot's
     * view, upload it, and store the returned name. An empty name leaves the slot empty, so
     * submitInfo will reject the form.
     */
    private fun unLoadImage(requestCode: Int, file: File) {
        if (requestCode == REQUEST_CODE_POS) {
            // The path is stored before the emptiness check, so an empty path still replaces the
            // previous local path.
            imagePos = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imagePos, mBinding.iconCardMainBg)
            OssUtils.putOnePhoto(mContext, imagePos, object : OssUtils.LoadCallBack {
                override fun onSuccess(name: String) {
                    imgOutPos = name
                    if (TextUtils.isEmpty(imgOutPos)) ToastUtil.showToast("图片上传失败,请重试")
                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }
            })
        } else if (requestCode == REQUEST_CODE_BACK) {
            imageBack = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageBack, mBinding.iconCardBackBg)
            OssUtils.putOnePhoto(mContext, imageBack, object : OssUtils.LoadCallBack {
                override fun onSuccess(name: String) {
                    imgOutBack = name
                    if (TextUtils.isEmpty(imgOutBack)) ToastUtil.showToast("图片上传失败,请重试")
                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }
            })
        } else if (requestCode == REQUEST_CODE_HAND) {
            imageHand = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageHand, mBinding.iconHandCard)
            OssUtils.putOnePhoto(mContext, imageHand, object : OssUtils.LoadCallBack {
                override fun onSuccess(name: String) {
                    imgOutHand = name
                    if (TextUtils.isEmpty(imgOutHand)) ToastUtil.showToast("图片上传失败,请重试")
                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results marked RESULT_OK with one of the three request codes reach getResultData,
        // so a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_POS, REQUEST_CODE_BACK, REQUEST_CODE_HAND -> getResultData(data, requestCode)
            }
        }
    }
//=================================获取本地图片================================================
}
