/*
 * Keeps one loading dialog for the whole app behind a lazy singleton, with the dialog held in
 * mDialog. Showing a dialog first closes the one already held, so at most one stays tracked.
 * Closing dismisses the dialog only while it is attached to a living Activity, and it always drops
 * the reference afterwards. Showing requires a FragmentActivity that is not finishing, not
 * destroyed and has not yet saved its state.
 */
package com.jaldaro.app.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.jaldaro.app.dialog.LoadingDialog;

/**
 * One loading dialog for the whole app, shown over the screen that asks for it.
 */
public class LoadingDialogUtil {

    private static LoadingDialogUtil instance;
    private LoadingDialog mDialog;

    public static synchronized LoadingDialogUtil getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtil();
        }
        return instance;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "");
    }

    /**
     * Needs a FragmentActivity that is still alive; otherwise nothing is shown.
     */
    public void showLoadingDialog(Context context, String msg) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        // A saved state means the fragment manager has passed onSaveInstanceState, so showing
        // there is skipped rather than attempted.
        if (activity.isFinishing() || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Closing first keeps mDialog pointing at the dialog on screen; otherwise an older dialog
        // would lose its only reference and could not be closed.
        closeLoadingDialog();
        mDialog = LoadingDialog.newInstance();
        mDialog.showDialog(activity.getSupportFragmentManager(), msg, false);
    }

    public void closeLoadingDialog() {
        if (mDialog == null) {
            return;
        }
        Activity activity = mDialog.getActivity();
        if (mDialog.isAdded() && activity != null && !activity.isDestroyed()) {
            // The allowing-state-loss dismiss still works after the host has saved its state.
            mDialog.dismissAllowingStateLoss();
        }
        // The reference is cleared even when nothing was dismissed, so a second close is a no-op.
        mDialog = null;
    }

    /**
     * Same as closeLoadingDialog; both close the one shared dialog.
     */
    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
