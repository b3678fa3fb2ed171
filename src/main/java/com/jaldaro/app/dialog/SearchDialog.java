/*
 * Shows a right-side filter drawer that loads its filter groups from the server and, when a flag
 * allows it, a box for finding a user by ID or name. The option list comes from getData, which is
 * handed to a SearchItemAdapter in initAdapter. The confirm button turns the selected options into
 * a SearchEvent on EventBus and closes the drawer. The search button sends the keyword to the
 * search endpoint. A single match opens that user's detail page, and several matches open
 * SearchUserListDialog. Both requests are tagged with this drawer, so onDismiss can cancel
 * whatever is still pending.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.search.SearchChoiceBean;
import com.jaldaro.app.bean.search.SearchItemBean;
import com.jaldaro.app.bean.search.SearchResultBean;
import com.jaldaro.app.bean.search.SearchTagBean;
import com.jaldaro.app.bean.search.SearchUserBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.SearchEvent;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.search.adapter.SearchItemAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDialog extends DrawerPopupView {

    private EditText mEdAccount;
    private TextView mTvSearch;
    private TextView mTvSure;
    private RecyclerView rvContent;
    private View viewSearch;
    private Context mContext;

    /**
     * Filter groups from the last successful load; null until one arrives. getChoiceItem reads the
     * selected flags from these same objects when the user confirms.
     */
    private List<SearchItemBean> list;

    public SearchDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Keeps the soft keyboard closed when the drawer opens, matching autoOpenSoftInput(false)
        // in showNow, so it only appears when the user taps the text field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The drawer is 82% of the screen width, using integer math: a 1080 px wide screen gives
        // 1080 * 82 / 100 = 885 px.
        getPopupImplView().getLayoutParams().width = DensityUtils.getScreenW(mContext) * 82 / 100;
        initView();
    }

    private void initView() {
        viewSearch = findViewById(R.id.view_serach);
        mEdAccount = findViewById(R.id.ed_account);
        mTvSearch = findViewById(R.id.tv_search);
        mTvSure = findViewById(R.id.tv_sure);
        rvContent = findViewById(R.id.rv_content);
        // The ID/name search row appears only when C.SHOW_SEARCH_USER_BYID is set; the filter list
        // is shown either way.
        viewSearch.setVisibility(C.SHOW_SEARCH_USER_BYID ? View.VISIBLE : View.GONE);
        mTvSearch.setOnClickListener(this::onClick);
        mTvSure.setOnClickListener(this::onClick);
        // Options are fetched again every time a drawer is created, because nothing is cached
        // between openings.
        getData();
    }

    private void getData() {
        // Tagging the request with this drawer lets onDismiss cancel it when the drawer closes
        // before the reply comes back.
        OkGo.<LzyResponse<List<SearchItemBean>>>post("https://api.sample-app.example/user/v1_2_2/select_option")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<SearchItemBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<SearchItemBean>>> response) {
                        if (mContext == null) return;
                        // For an Activity context, the reply is ignored once the activity is
                        // finishing or destroyed, so no views are touched after it has gone. Any
                        // other kind of context passes straight through.
                        if ((mContext instanceof Activity)) {
                            Activity activity = (Activity) mContext;
                            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            } else {
                                return;
                            }
                        }
                        KLog.d("  onSuccess -->> ");
                        if (response != null) {
                            LzyResponse<List<SearchItemBean>> body = response.body();
                            // When the server returns no data, the list stays empty and the old
                            // value of list is kept.
                            if (body.data != null) {
                                list = body.data;
                                initAdapter();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<SearchItemBean>>> response) {
                        super.onError(response);
                        KLog.d("  onError -->> ");
                    }
                });
    }

    private void initAdapter() {
        // An empty or missing list means no adapter is attached, so the RecyclerView shows
        // nothing.
        if (list == null || list.size() == 0) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);

        SearchItemAdapter adapter = new SearchItemAdapter(mContext);
        rvContent.setAdapter(adapter);

        adapter.updateItems(list);
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_search://搜索
                // Each button acts only when ClickUtils.isFastClick() returns true; otherwise the
                // click is dropped.
                if (!ClickUtils.isFastClick()) return;
                searchID();
                break;
            case R.id.tv_sure://确定
                if (!ClickUtils.isFastClick()) return;
                // The choices are collected before dismiss so the event is posted while the
                // adapter's selections are still in place.
                getChoiceItem();
                dismiss();
                break;
        }
    }

    private void searchID() {
        if (mEdAccount == null) return;
        // The keyword is trimmed before it is checked. For example, "  a " becomes "a", which
        // passes the empty check but fails the two-character minimum.
        String keyword = mEdAccount.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("请输入用户ID或用户名");
            return;
        }

        if (keyword.length() < 2) {
            ToastUtil.showToast("请输入至少2个字符");
            return;
        }
        KLog.d("搜索关键词: " + keyword);
        KLog.d("API地址: https://api.sample-app.example/user/v1_2_3/search");

        // The trimmed keyword is sent as the form parameter "keyword". Its reply goes through the
        // same Activity-alive checks as getData.
        OkGo.<LzyResponse<SearchResultBean>>post("https://api.sample-app.example/user/v1_2_3/search")
                .params("keyword", keyword)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SearchResultBean>> response) {
                        KLog.d("搜索请求成功");
                        KLog.d("Response: " + (response != null ? response.toString() : "null"));

                        if (mContext == null) {
                            KLog.e("mContext is null");
                            return;
                        }
                        if ((mContext instanceof Activity)) {
                            Activity activity = (Activity) mContext;
                            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                KLog.e("Activity is null or destroyed");
                                return;
                            }
                        }
                        
                        // Each missing layer of the reply (response, body, data) ends the search
                        // with its own toast, and the drawer stays open so the user can try again.
                        if (response == null) {
                            KLog.e("response is null");
                            ToastUtil.showToast("搜索失败：响应为空");
                            return;
                        }
                        
                        if (response.body() == null) {
                            KLog.e("response.body() is null");
                            ToastUtil.showToast("搜索失败：响应体为空");
                            return;
                        }
                        
                        KLog.d("Response ret: " + response.body().ret);
                        KLog.d("Response result: " + response.body().result);
                        KLog.d("Response res_info: " + response.body().res_info);
                        
                        if (response.body().data == null) {
                            KLog.e("response.body().data is null");
                            // When the data is missing, the server's res_info message is preferred
                            // over the generic text.
                            if (!TextUtils.isEmpty(response.body().res_info)) {
                                ToastUtil.showToast(response.body().res_info);
                            } else {
                                ToastUtil.showToast("搜索失败：未返回数据");
                            }
                            return;
                        }
                        
                        SearchResultBean resultBean = response.body().data;
                        KLog.d("搜索结果数量: " + (resultBean.users != null ? resultBean.users.size() : 0));
                        
                        // One match goes straight to UserDetailNewActivity. Two or more open the
                        // list dialog. Both cases close this drawer. An empty or null users list
                        // shows a toast and keeps the drawer open.
                        if (resultBean.users != null && resultBean.users.size() != 0) {
                            if (resultBean.users.size() == 1) {
                                SearchUserBean userBean = resultBean.users.get(0);
                                KLog.d("跳转到用户详情: " + userBean.user_id);
                                UserDetailNewActivity.toActivity(mContext, userBean.user_id);
                                dismiss();
                            } else {
                                KLog.d("显示用户列表: " + resultBean.users.size() + " 个用户");
                                showUserListDialog(resultBean.users);
                                dismiss();
                            }
                        } else {
                            ToastUtil.showToast("未找到符合条件的用户");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SearchResultBean>> response) {
                        super.onError(response);
                        KLog.e("搜索请求失败");
                        KLog.e("Error response: " + (response != null ? response.toString() : "null"));
                        // The error path also shows the server's res_info when a body came back;
                        // otherwise, including when response is null, it falls back to the generic
                        // failure toast.
                        if (response != null) {
                            if (response.getException() != null) {
                                KLog.e("Exception: " + response.getException().getMessage());
                            }
                            if (response.body() != null) {
                                KLog.e("Error body ret: " + response.body().ret);
                                KLog.e("Error body res_info: " + response.body().res_info);
                                if (!TextUtils.isEmpty(response.body().res_info)) {
                                    ToastUtil.showToast(response.body().res_info);
                                    return;
                                }
                            }
                        }
                        ToastUtil.showToast("搜索失败，请稍后重试");
                    }
                });
    }

    private void showUserListDialog(List<SearchUserBean> userList) {
        // Nothing is shown for an empty list; searchID only calls this with two or more users.
        if (userList == null || userList.size() == 0) return;
        
        SearchUserListDialog dialog = new SearchUserListDialog(mContext, userList);
        dialog.showNow();
    }

    private void getChoiceItem() {
        // Builds one choice per filter group that has both a type and at least one option. Groups
        // missing either are skipped.
        List<SearchChoiceBean> beanList = new ArrayList<>();
        if (list != null) {
            for (SearchItemBean bean : list) {
                if (bean != null) {
                    if (bean.getOption() == null || bean.getOption().size() == 0 || TextUtils.isEmpty(bean.getType()))
                        continue;
                    SearchChoiceBean searchChoiceBean = new SearchChoiceBean();
                    searchChoiceBean.setType(bean.getType());
                    // Only the first option with selected == 1 gives the value. If none is
                    // selected, the choice is still added with its type but with no value set.
                    // Example: three groups, one with no options and two with types, give two
                    // choices.
                    for (SearchTagBean tagBean : bean.getOption()) {
                        if (tagBean != null && tagBean.getSelected() == 1) {
                            searchChoiceBean.setValue(tagBean.getValue());
                            break;
                        }
                    }
                    beanList.add(searchChoiceBean);
                }
            }
        }
        // No event is posted when no group qualified, so listeners are not told about an empty
        // filter.
        if (beanList.size() > 0) {
            EventBus.getDefault().post(new SearchEvent(beanList));
        }
    }

    public void showNow() {
        // The drawer slides in from the right and does not pop up the keyboard. Callers open it
        // through this method after constructing it.
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(false)
                .popupPosition(PopupPosition.Right)
                .asCustom(this)
                .show();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Requests still pending when the drawer closes are dropped; each opening builds a new
        // drawer, which loads again.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_id;
    }
}
