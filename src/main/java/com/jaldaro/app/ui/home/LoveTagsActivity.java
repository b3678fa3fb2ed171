package com.jaldaro.app.ui.home;

import android.content.Context;
import android.content.Intent;

import com.jaldaro.app.R;

/**
 * Picks what the user looks for in a partner; works as TagsActivity on its own catalogue.
 */
public class LoveTagsActivity extends TagsActivity {

    public static void toActivity(Context context, int[] loveTags) {
        context.startActivity(new Intent(context, LoveTagsActivity.class).putExtra(EXTRA_TAGS, loveTags));
    }

    @Override
    protected String getTitleText() {
        return "择偶要求";
    }

    @Override
    protected String getKey() {
        return "love_tags";
    }

    @Override
    protected int getCatalogue() {
        return R.array.profile_love_tags;
    }
}
