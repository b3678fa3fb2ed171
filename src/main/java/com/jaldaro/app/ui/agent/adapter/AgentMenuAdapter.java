/*
 * Shows AgentMenuItem titles in a RecyclerView, one item_agent_menu row per item. Row taps go to
 * one optional listener that can be set after construction. The list passed to the constructor is
 * kept as given and read by position on each bind.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.agent.model.AgentMenuItem;

import java.util.List;

/**
 * 代理菜单适配器
 */
public class AgentMenuAdapter extends RecyclerView.Adapter<AgentMenuAdapter.ViewHolder> {
    
    /**
     * Kept by reference and may be null, in which case getItemCount reports 0 rows.
     */
    private List<AgentMenuItem> menuItems;
    private OnMenuItemClickListener listener;
    
    /**
     * Tap callback; it receives the bound item and the adapter position captured when the row was
     * bound.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(AgentMenuItem item, int position);
    }
    
    public AgentMenuAdapter(List<AgentMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
    
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agent_menu, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AgentMenuItem item = menuItems.get(position);
        
        // 设置标题
        holder.tvTitle.setText(item.getTitle());
        
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until a listener is set. The field is read at tap time, so a
            // listener set later still reaches rows that are already bound.
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return menuItems != null ? menuItems.size() : 0;
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
