/*
 * Lists a user's skills with icon, title and description, and lets each row be ticked or unticked
 * by tapping it. The selected flag lives on each SkillsEntity bean. After a rebind, a row
 * therefore shows the tick state its last tap left on the bean.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.UserDetailsBean;
import com.jaldaro.app.utils.ImageLoadeUtils;

public class SkillAdapter extends BaseRecyclerMoreAdapter<UserDetailsBean.SkillsEntity> {

    public SkillAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_skill, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).bind(i, mDatas.get(i));

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_skill)
        ImageView iv_skill;
        @BindView(R.id.tv_skill_title)
        TextView tv_skill_title;
        @BindView(R.id.tv_hint)
        TextView tv_hint;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, final UserDetailsBean.SkillsEntity bean) {
            tv_skill_title.setText(bean.getSkill());
            tv_hint.setText(bean.getDesc());
            ImageLoadeUtils.loadImage(bean.getIcon(), iv_skill);
            // Only selected == 1 counts as ticked. Any other value shows the empty mark.
            if (bean.getSelected() == 1) {//已选
                iv_select.setImageResource(R.mipmap.skill_select_p);
            } else {
                iv_select.setImageResource(R.mipmap.skill_select_n);
            }
            // A tap flips the bean's flag and swaps the icon directly, without notifying the
            // adapter. No other row changes, so several skills can be ticked at once.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSelected() == 1) {//已选
                        bean.setSelected(0);
                        iv_select.setImageResource(R.mipmap.skill_select_n);
                    } else {
                        bean.setSelected(1);
                        iv_select.setImageResource(R.mipmap.skill_select_p);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so an item's id changes if the list is reordered.
        return position;
    }
}
