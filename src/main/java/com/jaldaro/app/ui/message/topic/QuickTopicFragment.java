/*
 * Fragment that shows a fixed list of strings through QuickTopicAdapter. getInstance stores the
 * list in the arguments under "bean", and init() reads it back and adds it to the adapter when the
 * adapter is first created.
 */
package com.jaldaro.app.ui.message.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickTopicFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private QuickTopicAdapter mAdapter;
    private List<String> mList = new ArrayList<>();

    public static QuickTopicFragment getInstance(List<String> list) {
        final QuickTopicFragment fragment = new QuickTopicFragment();
        final Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be Serializable, as ArrayList is. Any
        // other list fails here with a ClassCastException.
        bundle.putSerializable("bean", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        getData();
        // The adapter is created and filled only once, so a later init() call does not add the
        // items again.
        if (mAdapter == null) {
            mAdapter = new QuickTopicAdapter(mActivity);
            mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvList.setAdapter(mAdapter);

            mAdapter.addTopItems(mList);

        }

    }

    private void getData() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, mList keeps its initial empty list.
            mList = (List<String>) arguments.get("bean");
        }
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_quick_topic, null);
    }

}
