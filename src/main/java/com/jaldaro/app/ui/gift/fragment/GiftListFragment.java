/*
 * Shows one of two shared gift lists in a four-column grid, picked by the isPack flag from the
 * arguments. The adapter reads the list from GiftDataHelper on every call instead of keeping a
 * copy, and marks the item that is the helper's current choice. Redraws come from three places: a
 * tap on an item, a GiftRefreshEvent delivered on the main thread, and onResume. The event
 * subscription runs from onCreateView to onDestroyView, matching the lifetime of the view.
 */
package com.jaldaro.app.ui.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.bean.gift.HSvgaBean;
import com.jaldaro.app.databinding.ItemNewGiftLayoutBinding;
import com.jaldaro.app.event.GiftRefreshEvent;
import com.jaldaro.app.ui.gift.GiftDataHelper;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of GiftDialog: the gifts or the pack, four to a row. Tapping a gift makes it the
 * choice in GiftDataHelper; the page redraws when the lists are loaded again and when it comes
 * back into view, so only the current choice is marked.
 */
public class GiftListFragment extends Fragment {

    private boolean isPack;
    private GiftAdapter mAdapter;

    /**
     * Creates a page for the gift list (false) or the pack list (true); the flag travels in the
     * arguments so it survives re-creation of the fragment.
     */
    public static GiftListFragment newInstance(boolean isPack) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPack", isPack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments mean the gift list.
        isPack = getArguments() != null && getArguments().getBoolean("isPack");
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        mAdapter = new GiftAdapter();
        recyclerView.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroyView, so the registration follows the
        // view's lifetime; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tap on the other page changes the shared choice without notifying this adapter, so
        // redrawing here clears a stale mark.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRefresh(GiftRefreshEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    private List<HSvgaBean> getList() {
        // Returned live on each call, so a list the helper loads again shows up at the next
        // redraw.
        return isPack ? GiftDataHelper.packBaseList : GiftDataHelper.giftBaseList;
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {

        @NonNull
        @Override
        public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftHolder(ItemNewGiftLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
            HSvgaBean bean = getList().get(position);
            ItemNewGiftLayoutBinding binding = holder.binding;
            // The image address is the host and the icon joined with no separator.
            ImageLoadeUtils.loadImage(getContext(), bean.getImage_host() + bean.getIcon(), binding.giftIvImage);
            binding.giftTvName.setText(bean.getName());
            binding.giftTvPrice.setText(bean.getCoin() + CoinUtil.getCoinUnit());
            binding.tvPackageGiftNum.setVisibility(isPack ? View.VISIBLE : View.GONE);
            // The count is set on every item but is visible only on the pack page.
            binding.tvPackageGiftNum.setText("x" + bean.getNum());
            // Matched by reference, not by equals, so only the very object stored as the choice is
            // marked.
            boolean selected = bean == GiftDataHelper.getChoiceBean();
            binding.giftIvSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            binding.giftLlContainer.setSelected(selected);
            binding.getRoot().setOnClickListener(v -> {
                GiftDataHelper.setChoiceBean(bean);
                // Redraws the whole page so the previous choice loses its mark.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty page.
            return getList() == null ? 0 : getList().size();
        }
    }

    private static class GiftHolder extends RecyclerView.ViewHolder {
        final ItemNewGiftLayoutBinding binding;

        GiftHolder(ItemNewGiftLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
