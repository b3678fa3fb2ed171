/*
 * Wraps the voice_sending layout, a RelativeLayout holding a microphone image and a hint label, in
 * typed fields. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up each required child and either returns a binding holding all of them or throws, naming the
 * first missing id.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

/**
 * View Binding layout 类
 */
public final class VoiceSendingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView microphone;

    @NonNull
    public final TextView tvHint;

    private VoiceSendingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView microphone,
        @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.microphone = microphone;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind expects; attaching is then done only when the caller's flag asks for it.
        View root = inflater.inflate(R.layout.voice_sending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceSendingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and breaks out of the
        // labelled block, id still holds the missing view's id and getResourceName turns it into a
        // readable name for the exception message.
        int id;
        missingId: {
            id = R.id.microphone;
            ImageView microphone = ViewBindings.findChildViewById(rootView, id);
            if (microphone == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type raises
            // ClassCastException instead of the missing-view error.
            return new VoiceSendingBinding((RelativeLayout) rootView, microphone, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
