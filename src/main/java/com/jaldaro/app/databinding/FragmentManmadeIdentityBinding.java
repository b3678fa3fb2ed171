/*
 * Binds the manual identity form. bind looks up the name and card number inputs, the three card
 * photo views and the submit button, six views in all, and returns them with the LinearLayout
 * root; inflate only builds the tree and delegates to bind.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

/**
 * Holds the fragment_manmade_identity views: name and card number, the three card photos and
 * submit. bind either fills every field or throws, so none is ever null.
 */
public final class FragmentManmadeIdentityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edCard;

    @NonNull
    public final EditText edName;

    @NonNull
    public final ImageView iconCardBackBg;

    @NonNull
    public final ImageView iconCardMainBg;

    @NonNull
    public final ImageView iconHandCard;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private and called only from bind, so each of the six views is present whenever an instance
     * exists.
     */
    private FragmentManmadeIdentityBinding(@NonNull LinearLayout rootView, @NonNull EditText edCard,
            @NonNull EditText edName, @NonNull ImageView iconCardBackBg,
            @NonNull ImageView iconCardMainBg, @NonNull ImageView iconHandCard,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.edCard = edCard;
        this.edName = edName;
        this.iconCardBackBg = iconCardBackBg;
        this.iconCardMainBg = iconCardMainBg;
        this.iconHandCard = iconHandCard;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach, so no parent applies the root's XML
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that inflate returns the layout root for bind, while the parent
        // only lends layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_manmade_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManmadeIdentityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The six lookups run in field order, ed_card first and tv_submit last, and the first null
        // breaks out with id still holding that view's id. For example, a missing icon_hand_card
        // is the one reported even if tv_submit is missing too.
        missingId: {
            id = R.id.ed_card;
            EditText edCard = ViewBindings.findChildViewById(rootView, id);
            if (edCard == null) {
                break missingId;
            }

            id = R.id.ed_name;
            EditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName == null) {
                break missingId;
            }

            id = R.id.icon_card_back_bg;
            ImageView iconCardBackBg = ViewBindings.findChildViewById(rootView, id);
            if (iconCardBackBg == null) {
                break missingId;
            }

            id = R.id.icon_card_main_bg;
            ImageView iconCardMainBg = ViewBindings.findChildViewById(rootView, id);
            if (iconCardMainBg == null) {
                break missingId;
            }

            id = R.id.icon_hand_card;
            ImageView iconHandCard = ViewBindings.findChildViewById(rootView, id);
            if (iconHandCard == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentManmadeIdentityBinding((LinearLayout) rootView, edCard, edName,
                    iconCardBackBg, iconCardMainBg, iconHandCard, tvSubmit);
        }
        // A missing view ends in a NullPointerException naming its resource, so no partly filled
        // binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
