/*
 * Lists the names of a string-array catalogue as toggleable chips in a flexbox grid, where a tag's
 * id is its position plus one. The ids passed in the intent are ticked at start; each tap adds or
 * removes an id in mChosen, recolours that chip and updates the count. Save joins the chosen ids
 * with commas and posts them under getKey(), closing the screen on success. Subclasses such as
 * LoveTagsActivity change only the title, the form key and the catalogue.
 */
package com.jaldaro.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ItemMyTagsViewBinding;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Picks the user's feature tags from the catalogue and saves their ids ("1,4,7") through
 * /user/v1_1_4/profile_extra/modify; the edit screen reloads them when it resumes.
 */
public class TagsActivity extends BaseActivity {

    /**
     * Intent key for the int array of already chosen ids, shared with the subclasses' launchers.
     */
    protected static final String EXTRA_TAGS = "tags";
    private String[] mNames;
    /**
     * Keeps insertion order, so the saved ids follow the order they were added: the intent's ids
     * first, then taps.
     */
    private final Set<Integer> mChosen = new LinkedHashSet<>();
    private TextView mTvNum;

    public static void toActivity(Context context, int[] tags) {
        context.startActivity(new Intent(context, TagsActivity.class).putExtra(EXTRA_TAGS, tags));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tags;
    }

    protected String getTitleText() {
        return "我的标签";
    }

    protected String getKey() {
        return "tags";
    }

    protected int getCatalogue() {
        return R.array.profile_tags;
    }

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        mTvNum = findViewById(R.id.tv_num);
        mNames = getResources().getStringArray(getCatalogue());
        // A missing array starts with nothing ticked.
        int[] tags = getIntent().getIntArrayExtra(EXTRA_TAGS);
        if (tags != null) {
            for (int id : tags) {
                mChosen.add(id);
            }
        }
        RecyclerView rv = findViewById(R.id.rv_tags);
        rv.setLayoutManager(new FlexboxLayoutManager(mContext));
        rv.setAdapter(new TagAdapter());
        showNum();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) save();
        });
    }

    private void showNum() {
        // For example, three ticked in a twelve-name catalogue reads "已选 3/12".
        mTvNum.setText("已选 " + mChosen.size() + "/" + mNames.length);
    }

    /**
     * Builds the id list: chosen {1, 4, 7} gives "1,4,7", and an empty set sends an empty string.
     */
    private void save() {
        StringBuilder ids = new StringBuilder();
        for (Integer id : mChosen) {
            if (ids.length() > 0) ids.append(",");
            ids.append(id);
        }
        showLoadingDialog();
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/v1_1_4/profile_extra/modify")
                .params(getKey(), ids.toString())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        closeLoadingDialog();
                        ToastUtil.showToast("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // The base callback's error handling runs first, then the dialog is closed
                        // so the user can try again.
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    private class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = ItemMyTagsViewBinding.inflate(getLayoutInflater(), parent, false).tvTags;
            int pad = getResources().getDimensionPixelSize(R.dimen.dp_10);
            // Horizontal padding is the full dp_10 size, vertical padding half of it.
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Ids start at 1: position 0 is id 1.
            int id = position + 1;
            TextView tv = (TextView) holder.itemView;
            tv.setText(mNames[position]);
            tv.setTextColor(getResources().getColor(mChosen.contains(id) ? R.color.colorMain : R.color.colorT9));
            tv.setOnClickListener(v -> {
                // remove returns false when the id was not chosen, and then it is added; tapping
                // twice returns to the starting state.
                if (!mChosen.remove(id)) mChosen.add(id);
                // Only this chip is redrawn; the count is refreshed on the next line.
                notifyItemChanged(position);
                showNum();
            });
        }

        @Override
        public int getItemCount() {
            return mNames.length;
        }
    }
}
