/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served in 2.x). */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
