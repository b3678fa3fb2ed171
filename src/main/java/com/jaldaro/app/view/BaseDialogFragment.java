/*
 * Gives dialog fragments a common lifecycle. onCreateView inflates the subclass layout, binds
 * ButterKnife fields and only then calls initView(), and onDestroyView unbinds them. onStart makes
 * the window background transparent and applies outCancel, so setOutCancel() must be called before
 * the dialog starts to take effect. show(FragmentManager) uses the class name as the tag.
 */
package com.jaldaro.app.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * DialogFragment that inflates setUpLayoutId(), binds it with ButterKnife and then calls
 * initView().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private boolean outCancel = true;
    private Unbinder unbinder;

    protected abstract int setUpLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        View view = inflater.inflate(setUpLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Outside-touch and back-key cancelling both come from the one flag, applied here
            // because the Dialog exists by this point.
            dialog.setCanceledOnTouchOutside(outCancel);
        }
        setCancelable(outCancel);
    }

    /**
     * Whether a touch outside or the back key closes the dialog.
     */
    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }

    public void show(FragmentManager manager) {
        // Adding an already added fragment, or committing after the state was saved, would throw,
        // so both cases return without showing.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so views destroyed with the fragment are no longer referenced.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
