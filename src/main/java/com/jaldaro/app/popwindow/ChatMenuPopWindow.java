/*
 * A drop-down popup, half the screen wide, that lists chat menu items in a RecyclerView. The
 * constructor inflates the layout, binds rvList through ButterKnife and then sets up the adapter,
 * and that order is needed because the adapter goes into the bound list. showPop swaps in new
 * items and anchors the popup under a view. A click on any item closes the popup.
 */
package com.jaldaro.app.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.adapter.ChatMenuAdapter;
import com.jaldaro.app.bean.message.ChatMenuBean;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.view.popwindow.BaseExtraPopWindow;
import com.socks.library.KLog;

import java.util.List;

public class ChatMenuPopWindow extends BaseExtraPopWindow {
    private View mView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ChatMenuAdapter menuAdapter;

    public ChatMenuPopWindow(Context context) {
        // The width is half the screen width, read from the application context; the height wraps
        // the content.
        super(context, ScreenUtils.getScreenWidth(MyApplication.getInstance()) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_chat_menu_layout, null);
        setBackgroundDrawable(null);
        // Must run before initAdapter, which uses rvList; without the bind, rvList is null and
        // setLayoutManager throws.
        ButterKnife.bind(this, mView);
        setContentView(mView);
        initAdapter();

    }

    /**
     * A null anchor returns without showing anything; null data keeps the items from the last
     * show.
     */
    public void showPop(List<ChatMenuBean> data, View v) {
        KLog.d(" showPop -->> ");
        if (v == null) {
            return;
        }
        if (data != null && menuAdapter != null) {
            menuAdapter.updateItems(data);
        }
        // Shown with no horizontal shift and 20 px below the anchor's bottom edge.
        showAsDropDown(v, 0, 20);
    }

    private void initAdapter() {
        // The null check means the adapter, layout manager and listener are set up only once per
        // popup.
        if (menuAdapter == null) {
            menuAdapter = new ChatMenuAdapter(mContext);
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            rvList.setAdapter(menuAdapter);
            menuAdapter.setOnItemClickListener(new ChatMenuAdapter.OnItemClickListener() {
                @Override
                public void onClick() {
                    // Every item click closes the popup; the item's own handling is left to the
                    // adapter.
                    dismiss();
                }
            });
        }
    }

}
