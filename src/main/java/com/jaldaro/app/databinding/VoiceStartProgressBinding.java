/*
 * Binds the voice_start_progress layout, a ConstraintLayout with a voice button image, a
 * LineWaveVoiceView, a ProgressBar and a time label, to typed fields. inflate creates the tree and
 * hands its root to bind. bind checks the four child ids in a fixed order and throws for the first
 * one not found; otherwise it returns a binding holding every view.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.LineWaveVoiceView;

/**
 * View Binding layout 类
 */
public final class VoiceStartProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVoiceBt;

    /**
     * Refers to the same ConstraintLayout object as rootView, because bind takes it from the root
     * itself rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout llVoice;

    @NonNull
    public final LineWaveVoiceView lvv;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvVoiceTime;

    private VoiceStartProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivVoiceBt, @NonNull ConstraintLayout llVoice,
        @NonNull LineWaveVoiceView lvv, @NonNull ProgressBar progress,
        @NonNull TextView tvVoiceTime) {
        this.rootView = rootView;
        this.ivVoiceBt = ivVoiceBt;
        this.llVoice = llVoice;
        this.lvv = lvv;
        this.progress = progress;
        this.tvVoiceTime = tvVoiceTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceStartProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceStartProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of the parent, and bind needs
        // that root; adding it to the parent happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.voice_start_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceStartProgressBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. For example, if iv_voice_bt is found but lvv is
        // not, the break leaves id equal to R.id.lvv, so the message names lvv and the remaining
        // two ids are never checked.
        int id;
        missingId: {
            id = R.id.iv_voice_bt;
            ImageView ivVoiceBt = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceBt == null) {
                break missingId;
            }

            // No lookup or null check applies here, since the root view itself plays this role;
            // only the cast can fail.
            ConstraintLayout llVoice = (ConstraintLayout) rootView;

            id = R.id.lvv;
            LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
            if (lvv == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            return new VoiceStartProgressBinding((ConstraintLayout) rootView, ivVoiceBt, llVoice,
                    lvv, progress, tvVoiceTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
