/*
 * Holds typed references to the views of the signup_fragment layout. inflate builds the view tree
 * from that layout, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order, wraps the toolbar child in its own binding, and
 * builds the object only once every lookup has succeeded. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so a binding reflects only the tree it was bound to.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.fieldview.CheckFieldView;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class SignupFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree as returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final CheckFieldView acceptEmailSwitch;

    public final CheckFieldView acceptLegalContentSwitch;

    /**
     * Binding for the included toolbar, built from the view found under the appToolbar id rather
     * than kept as a raw view.
     */
    public final DalrarelLogoToolbarLayoutBinding appToolbar;

    public final Button bSignUp;

    public final ConstraintLayout container;

    public final MaterialEditText ifEmailSignup;

    public final MaterialEditText ifPasswordSignup;

    public final MaterialEditText ifRepeatPasswordSignup;

    public final TextView tvTitleSignUp;

    private SignupFragmentBinding(ConstraintLayout rootView, CheckFieldView acceptEmailSwitch,
            CheckFieldView acceptLegalContentSwitch, DalrarelLogoToolbarLayoutBinding appToolbar,
            Button bSignUp, ConstraintLayout container, MaterialEditText ifEmailSignup,
            MaterialEditText ifPasswordSignup, MaterialEditText ifRepeatPasswordSignup,
            TextView tvTitleSignUp) {
        this.rootView = rootView;
        this.acceptEmailSwitch = acceptEmailSwitch;
        this.acceptLegalContentSwitch = acceptLegalContentSwitch;
        this.appToolbar = appToolbar;
        this.bSignUp = bSignUp;
        this.container = container;
        this.ifEmailSignup = ifEmailSignup;
        this.ifPasswordSignup = ifPasswordSignup;
        this.ifRepeatPasswordSignup = ifRepeatPasswordSignup;
        this.tvTitleSignUp = tvTitleSignUp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SignupFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    public static SignupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use it for the root's layout params without
        // attaching it; attaching happens next, and when attachToParent is true parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.signup_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignupFragmentBinding bind(View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.acceptEmailSwitch;
            // findChildViewById returns null when no child has this id; a child with the id but of
            // another type fails this assignment with a ClassCastException instead of reaching the
            // null check.
            CheckFieldView acceptEmailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (acceptEmailSwitch == null) {
                break missingId;
            }

            id = R.id.acceptLegalContentSwitch;
            CheckFieldView acceptLegalContentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (acceptLegalContentSwitch == null) {
                break missingId;
            }

            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            // The nested binding is made as soon as its view is found, so a failure inside it
            // surfaces before any later id is checked.
            DalrarelLogoToolbarLayoutBinding binding_appToolbar = DalrarelLogoToolbarLayoutBinding.bind(appToolbar);

            id = R.id.bSignUp;
            Button bSignUp = ViewBindings.findChildViewById(rootView, id);
            if (bSignUp == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ifEmailSignup;
            MaterialEditText ifEmailSignup = ViewBindings.findChildViewById(rootView, id);
            if (ifEmailSignup == null) {
                break missingId;
            }

            id = R.id.ifPasswordSignup;
            MaterialEditText ifPasswordSignup = ViewBindings.findChildViewById(rootView, id);
            if (ifPasswordSignup == null) {
                break missingId;
            }

            id = R.id.ifRepeatPasswordSignup;
            MaterialEditText ifRepeatPasswordSignup = ViewBindings.findChildViewById(rootView, id);
            if (ifRepeatPasswordSignup == null) {
                break missingId;
            }

            id = R.id.tvTitleSignUp;
            TextView tvTitleSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSignUp == null) {
                break missingId;
            }

            return new SignupFragmentBinding((ConstraintLayout) rootView, acceptEmailSwitch,
                    acceptLegalContentSwitch, binding_appToolbar, bSignUp, container, ifEmailSignup,
                    ifPasswordSignup, ifRepeatPasswordSignup, tvTitleSignUp);
        }
        // Reached only through a break, with id holding the last id assigned; if bSignUp and
        // container are both absent, the message names bSignUp because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
