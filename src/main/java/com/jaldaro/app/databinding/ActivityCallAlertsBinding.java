/*
 * Binds the call alerts layout. inflate builds the view tree and hands it to bind, which looks up
 * the ring and vibrate check boxes by id and wraps them with the root in one object.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

/**
 * Holds the activity_call_alerts views: the ring and vibrate switches. bind either fills every
 * field or throws, so none is ever null.
 */
public final class ActivityCallAlertsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox soundChk;

    @NonNull
    public final CheckBox shakeChk;

    /**
     * The constructor is private, so instances only come from bind, after every lookup has
     * succeeded.
     */
    private ActivityCallAlertsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox soundChk,
            @NonNull CheckBox shakeChk) {
        this.rootView = rootView;
        this.soundChk = soundChk;
        this.shakeChk = shakeChk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and no parent turns its XML size
        // attributes into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params. Passing true here would make inflate
        // return the parent instead of the new view, so attaching is done by hand and bind still
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_call_alerts, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallAlertsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.sound_chk;
            CheckBox soundChk = ViewBindings.findChildViewById(rootView, id);
            if (soundChk == null) {
                break missingId;
            }

            id = R.id.shake_chk;
            CheckBox shakeChk = ViewBindings.findChildViewById(rootView, id);
            if (shakeChk == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityCallAlertsBinding((LinearLayout) rootView, soundChk, shakeChk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
