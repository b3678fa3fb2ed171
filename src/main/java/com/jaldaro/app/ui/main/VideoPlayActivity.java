/*
 * Plays the video at the URL passed as the "url" extra in a VideoView, starting once the player is
 * prepared. The back button closes the screen.
 */
package com.jaldaro.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;

/**
 * 全屏播放聊天中的视频
 */
public class VideoPlayActivity extends BaseActivity {

    public static void toVideoActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        String url = getIntent().getStringExtra("url");
        // A missing extra leaves the view empty; no source or listener is set and nothing plays.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            // start waits for the prepared callback, because playback cannot begin before the
            // source is prepared.
            videoView.setOnPreparedListener(mp -> videoView.start());
        }
    }
}
