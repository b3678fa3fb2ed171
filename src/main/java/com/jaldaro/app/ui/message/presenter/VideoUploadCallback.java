/*
 * Finishes sending a video message once its file upload completes. On success it builds the custom
 * video content from the local path and the uploaded object's key, and attaches the current user's
 * id, nickname and avatar. It then sends a private-conversation message through
 * ChatPresenter.sendMessage. A failed upload shows a toast and logs the client and service errors,
 * and nothing is sent. It reads the presenter's im_account as the conversation target, so that
 * field must be set before the upload finishes.
 */
package com.jaldaro.app.ui.message.presenter;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jaldaro.app.bean.accost.AccostExtraBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.message.CustomVideoMessageContent;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.google.gson.Gson;
import com.socks.library.KLog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

class VideoUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

	final ChatPresenter presenter;
	final String        localPath;
	final boolean       isAutoMsg;
	final boolean       isNeedCost;

	VideoUploadCallback(final ChatPresenter presenter,
	                    final String localPath,
	                    final boolean isAutoMsg,
	                    final boolean isNeedCost) {
		this.presenter = presenter;
		this.localPath = localPath;
		this.isAutoMsg = isAutoMsg;
		this.isNeedCost = isNeedCost;
	}

	@Override
	public void onSuccess(PutObjectRequest request, PutObjectResult result) {
		// The object key, not a full URL, is passed as the remote location, so the video content
		// carries exactly the key the request was built with.
		String           remoteUrl = request.getObjectKey();
		CustomVideoMessageContent message = presenter.initVideoMessageContent(localPath, remoteUrl);
		final LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
		// With no stored user info the message is still built and sent, just without a UserInfo
		// attached.
		if (userInfoBean != null) {
			UserInfo info = new UserInfo(String.valueOf(userInfoBean.getUser_id()),
					userInfoBean.getNick_name(), Uri.parse(userInfoBean.getAvatar()));
			if (isAutoMsg) {
				AccostExtraBean accostExtraBean = new AccostExtraBean();
				// auto_msg is 1 when the stored gender is 0 and 2 for any other value. It is also
				// 2 if getMyInfo returns null on this second read.
				if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
					accostExtraBean.setAuto_msg(1);
				} else {
					accostExtraBean.setAuto_msg(2);
				}
				info.setExtra(new Gson().toJson(accostExtraBean));
			}
			message.setUserInfo(info);
		}
		Message msg = Message.obtain(presenter.im_account, Conversation.ConversationType.PRIVATE, message);
		// isNeedCost is passed through unchanged, so the charge decision is made when this
		// callback is created, not when the upload finishes.
		presenter.sendMessage(msg, isNeedCost);
	}

	@Override
	public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
		ToastUtil.showToast(" 上传文件失败 ");
		if (serviceException != null) {
			serviceException.printStackTrace();
			KLog.d(" serviceException =  " + serviceException.getMessage());
		}
		if (exception != null) {
			KLog.d(" clientException =  " + exception.getMessage());
		}
	}
}
