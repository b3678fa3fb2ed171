/*
 * An XPopup attach-style list of gift quantities that opens above an anchor view. The constructor
 * fills mList, using two defaults when the caller gives no list. XPopup calls onCreate once the
 * layout exists, and that builds the RecyclerView adapter. A tapped row is looked up by position
 * in mList, passed to the listener, and then the popup closes. showUp is the entry point that sets
 * up and shows the popup.
 */
package com.jaldaro.app.popwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.gift.GiftNumBean;
import com.jaldaro.app.ui.gift.adapter.GiftNumAdapter;
import com.jaldaro.app.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

public class GiftNumPopwindow extends AttachPopupView {
    private GiftNumAdapter mNumAdapter;
    private RecyclerView rvNum;
    /**
     * Backs the adapter: updateItems gets this same list, so adapter positions index straight into
     * it.
     */
    private List<GiftNumBean> mList = new ArrayList<>();

    private onSelectGiftCountListener onSelectGiftCountListener;

    public GiftNumPopwindow(Context context, List<GiftNumBean> list) {
        super(context);
        // Null or empty input is replaced by two options, with counts 1 and 10.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            GiftNumBean bean = new GiftNumBean();
            bean.setNum(1);
            bean.setText("一心一意");
            list.add(bean);

            GiftNumBean bean1 = new GiftNumBean();
            bean1.setNum(10);
            bean1.setText("十全十美");
            list.add(bean1);
        }
        // Copies the elements, so later changes to the caller's list do not change which items are
        // shown.
        mList.clear();
        mList.addAll(list);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initAdapter();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gift_num;
    }

    private void initAdapter() {
        rvNum = (RecyclerView) findViewById(R.id.rv_num);
        // The adapter and its click listener are made once; updateItems below runs on every call.
        if (mNumAdapter == null) {
            mNumAdapter = new GiftNumAdapter(getContext());
            rvNum.setLayoutManager(new LinearLayoutManager(getContext()));
            rvNum.setAdapter(mNumAdapter);
            mNumAdapter.setOnItemClickListener(new GiftNumAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    // Throws IndexOutOfBoundsException if pos is outside mList.
                    GiftNumBean bean = mList.get(pos);
                    if (onSelectGiftCountListener != null) {
                        onSelectGiftCountListener.onSelectedCount(bean);
                    }
                    // Closes the popup even when no listener is set, so a tap always ends the
                    // popup.
                    dismiss();
                }
            });
        }
        mNumAdapter.updateItems(mList);

    }

    public void setOnSelectGiftCountListener(GiftNumPopwindow.onSelectGiftCountListener onSelectGiftCountListener) {
        this.onSelectGiftCountListener = onSelectGiftCountListener;
    }

    /**
     * Attaches this popup to v, shifts it 19 dp to the left and opens it with a 150 ms animation.
     */
    public void showUp(Context context, View v) {
        new XPopup.Builder(context)
                .atView(v)
                .hasShadowBg(false) // 去掉半透明背景
                .animationDuration(150)
                .offsetX(-DensityUtils.dp2px(context, 19f))
                .popupPosition(PopupPosition.Top)//若不设置，默认显示在targetView上方，可指定一个Position
                .asCustom(this)
                .show();
    }

    /**
     * Nested listener that receives the chosen GiftNumBean before the popup closes.
     */
    public interface onSelectGiftCountListener {
        void onSelectedCount(GiftNumBean bean);
    }
}
