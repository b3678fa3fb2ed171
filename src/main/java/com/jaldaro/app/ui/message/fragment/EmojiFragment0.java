/*
 * Shows a grid of the emoji in the first category registered with EmojiManager and writes a tapped
 * emoji into an EmojiEditText handed in by the host through setEditText. The grid is wired in
 * init, so gv_emoji must already be bound from the layout that initView inflates before init runs.
 */
package com.jaldaro.app.ui.message.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiGridView;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.Utils;
import com.vanniktech.emoji.VariantEmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

public class EmojiFragment0 extends BaseFragment{

    @BindView(R.id.gv_emoji)
    EmojiGridView gv_emoji;
    /**
     * The input field that taps write into; it stays null until setEditText is called.
     */
    private EmojiEditText editText;


    public void setEditText(EmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void init() {


        // Long clicks are ignored here, since the long-click listener has an empty body.
        gv_emoji.init(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {

                // Puts the emoji into editText first, then refreshes the tapped cell so it shows
                // that same emoji.
                Utils.input(editText, emoji);
                imageView.updateEmoji(emoji);

            }
        }, new OnEmojiLongClickListener() {
            @Override
            public void onEmojiLongClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {

            }
        }, EmojiManager.getInstance().getCategories()[0], new VariantEmojiManager(getContext()));

    }


    @Override
    public View initView() {
        // Inflated with a null parent, so no parent layout params are applied at inflation.
        return View.inflate(getContext(), R.layout.fragment_emoji0,null);
    }
}
