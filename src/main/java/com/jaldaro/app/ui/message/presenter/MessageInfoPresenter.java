/*
 * Fetches the quick-call follow info and the one-tap accost list for a MessageInfoView, and sends
 * quick-chat requests whose result goes to the EventBus rather than to the view. Both fetches are
 * tagged with this presenter, so OkGo can cancel them by that tag; the quick-chat post has no tag.
 * The activity is held only weakly, and none of these methods read it. The view receives data only
 * when the response data is non-null, and errors are logged and never passed to it.
 */
package com.jaldaro.app.ui.message.presenter;

import android.app.Activity;

import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.message.FllowHeartBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.eventbean.QuickChatBean;
import com.jaldaro.app.ui.message.IView.MessageInfoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class MessageInfoPresenter {

	private WeakReference<Activity> mReference;
	private MessageInfoView mView;

	public MessageInfoPresenter(Activity activity, MessageInfoView view) {
		mReference = new WeakReference<>(activity);
		mView = view;
	}

	/**
	 * NO_CACHE makes every call go to the network. If the request fails, the view is not called,
	 * so whatever it shows stays unchanged.
	 */
	public void getFllowInfo() {
		OkGo.<LzyResponse<FllowHeartBean>>post("https://api.app.example/message/v1_1_0/quick_call/info")
				.cacheMode(CacheMode.NO_CACHE)
				.tag(this)
				.execute(new JsonCallback<LzyResponse<FllowHeartBean>>() {
					@Override
					public void onSuccess(Response<LzyResponse<FllowHeartBean>> response) {
						// mView is set only in the constructor and never cleared, so this check
						// only guards against a null view passed in there.
						if (response != null && response.body().data != null && mView != null) {
							mView.getFllowInfo(response.body().data);
						}
					}

					@Override
					public void onError(Response<LzyResponse<FllowHeartBean>> response) {
						super.onError(response);
						KLog.d(" onError -->> ");
					}
				});
	}

	public void getOneAccostList() {
		KLog.d("  getOneAccostList -->> ");
		OkGo.<LzyResponse<RecListBean>>post("https://api.app.example/message/v1_0_4/user/rec_list")
				.cacheMode(CacheMode.NO_CACHE)
				.tag(this)
				.execute(new JsonCallback<LzyResponse<RecListBean>>() {
					@Override
					public void onSuccess(Response<LzyResponse<RecListBean>> response) {
						KLog.d(" onSuccess -->> ");
						if (response != null && response.body().data != null && mView != null) {
							mView.getOneAccostList(response.body().data);
						}
					}

					@Override
					public void onError(Response<LzyResponse<RecListBean>> response) {
						super.onError(response);
						KLog.d(" onError -->> ");
					}
				});

	}

	/**
	 * Posts a quick chat request and publishes the result on the EventBus.
	 *
	 * @param chat_userids user ids to chat with
	 */
	public void oneAccost(String chat_userids) {
		// No cacheMode or tag is set here, unlike the two fetches. The request uses OkGo's
		// configured cache mode and cannot be cancelled by this presenter's tag.
		OkGo.<LzyResponse<QuickChatBean>>post("https://api.app.example/message/v1_0_4/chat/quick")
				.params("chat_userids", chat_userids)
				.execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
					@Override
					public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
						KLog.i("chat_userids", (response != null && response.body() != null && response.body().data != null));
						if (response != null && response.body() != null && response.body().data != null) {
							QuickChatBean data = response.body().data;
							KLog.i("data = " + data.toString());
							// The result reaches QuickChatBean subscribers on the default
							// EventBus. mView is not called, so the screen that started the chat
							// must subscribe to get it.
							EventBus.getDefault().post(data);
						}
					}

					@Override
					public void onError(Response<LzyResponse<QuickChatBean>> response) {
						super.onError(response);
						KLog.d("  onError  = " + response.getException().getMessage());
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});

	}
}
