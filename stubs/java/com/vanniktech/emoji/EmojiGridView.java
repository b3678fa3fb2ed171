/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): a grid of one category; taps and long presses go to the listeners. */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

/**
 * Unlike the library, which uses the variant manager to show the skin-tone variant last chosen for
 * an emoji, this stub ignores that argument, so each cell shows the category's base emoji.
 */
public class EmojiGridView extends GridView {
    public EmojiGridView(Context context) {
        this(context, null);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnWidth((int) (44 * context.getResources().getDisplayMetrics().density));
        setNumColumns(AUTO_FIT);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }

    public EmojiGridView init(final OnEmojiClickListener clickListener, final OnEmojiLongClickListener longClickListener,
            EmojiCategory category, VariantEmojiManager variantManager) {
        final Emoji[] emojis = category.getEmojis();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.length;
            }

            @Override
            public Object getItem(int position) {
                return emojis[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EmojiImageView view = convertView instanceof EmojiImageView
                        ? (EmojiImageView) convertView : new EmojiImageView(getContext());
                final Emoji emoji = emojis[position];
                view.updateEmoji(emoji);
                view.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onEmojiClick(view, emoji);
                });
                view.setOnLongClickListener(v -> {
                    if (longClickListener != null) longClickListener.onEmojiLongClick(view, emoji);
                    return true;
                });
                return view;
            }
        });
        return this;
    }
}
