/*
 * Lets the user check up to three images from their photo album list, fetched from the server, and
 * returns the checked paths to the caller. start opens the screen for a result. init shows the
 * confirm label and builds a four-column grid whose items wrap each path with a check flag.
 * initData requests the album, and both cached and network results go through the same handler,
 * which replaces the grid data and resets the counter. A tap toggles an item's flag within the
 * limit, and confirm returns the checked paths under "selectItems" with RESULT_OK.
 */
package com.jaldaro.app.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldaro.app.R;
import com.jaldaro.app.adapter.common.CommonAdapter;
import com.jaldaro.app.adapter.common.CommonViewHolder;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumsPickerActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CommonAdapter<Wrapper> mAdapter;

    /**
     * Selection limit used both in the confirm label and in the tap guard, so changing it changes
     * both together.
     */
    private int maxChoiceCount = 3;


    /**
     * The caller gets the result in onActivityResult under request code req, with the chosen paths
     * in the "selectItems" string list.
     */
    public static void start(Activity context, int req) {
        Intent i = new Intent(context, UserAlbumsPickerActivity.class);
        context.startActivityForResult(i, req);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_albums_picker;
    }

    @Override
    protected void init() {
        super.init();
        // Starts the label at zero of the limit, for example 0/3, before any data arrives.
        tvConfirm.setText("确定(0/" + maxChoiceCount + ")");
        initRecycler();
    }

    private void initRecycler() {
        (mAdapter = new CommonAdapter<Wrapper>(R.layout.item_user_album_image) {
            @Override
            protected void convert(CommonViewHolder holder, Wrapper item) {
                // The check icon mirrors the wrapper's flag, so rebinding one item after a tap is
                // enough to update its mark.
                holder.setImageResource(R.id.item_check, item.check ?
                        R.mipmap.icon_image_checked : R.mipmap.icon_image_check).loadImage(R.id.iv_image, item.path);
            }


        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Wrapper w = mAdapter.getItem(position);
                // The count is recomputed from every item on each tap rather than kept in a field,
                // so it stays right after setNewData swaps the list.
                int count = checkChoiceCount();
                // With max 3 and three items checked, tapping a checked item gives 2 and updates
                // the label, while tapping an unchecked one returns early and changes nothing.
                if (w.check) {
                    w.check = false;
                    count--;
                } else if (count < maxChoiceCount) {
                    count++;
                    w.check = true;
                } else {
                    return;
                }
                tvConfirm.setText("确定(" + count + "/" + maxChoiceCount + ")");
                mAdapter.notifyItemChanged(position);
            }
        });
        // The span count 4 here must match the GridLayoutManager's column count below, or the
        // spacing is computed for the wrong column count.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(mContext, 2), true));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(mAdapter);

    }

    private int checkChoiceCount() {
        int count = 0;
        for (Wrapper w : mAdapter.getData()) {
            if (w.check) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void initData() {
        super.initData();
        // FIRST_CACHE_THEN_REQUEST delivers any cached copy through onCacheSuccess and then the
        // network copy through onSuccess, and tag(this) groups the request under this activity.
        OkGo.<LzyResponse<List<String>>>post("https://api.example/user/profile/photo_album")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this).execute(new JsonCallback<LzyResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<String>>> response) {

                if (response.body() != null && response.body().data != null) {
                    List<Wrapper> lis = new ArrayList<>();
                    for (String path : response.body().data) {
                        lis.add(new Wrapper(path));
                    }
                    // Wrapping the paths anew drops every check mark, so the label goes back to
                    // zero at the same time.
                    tvConfirm.setText("确定(0/" + maxChoiceCount + ")");
                    mAdapter.setNewData(lis);
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<List<String>>> response) {
                super.onCacheSuccess(response);
                // The cached list is shown through the same code, so a later network success
                // replaces it and clears any checks made in between.
                onSuccess(response);
            }
        });
    }



    private void confirm() {
        ArrayList<String> items = new ArrayList<>();
        for (Wrapper w : mAdapter.getData()) {
            if (w.check) {
                items.add(w.path);
            }
        }
        // With nothing checked, confirm does nothing and the screen stays open.
        if (items.size() > 0) {
            Intent i = new Intent();
            i.putStringArrayListExtra("selectItems", items);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }


    /**
     * Pairs an image path with its mutable check flag, which the tap handler flips in place.
     */
    private static class Wrapper {
        public Wrapper(String path) {
            this.path = path;
        }

        public boolean check;
        public String path;
    }
}
