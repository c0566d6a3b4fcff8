/*
 * Gives typed, non-null references to the views of R.layout.monitor_fragment. Either inflate call
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent; otherwise it hands all of them to the
 * private constructor. The root itself must be a ConstraintLayout and is exposed twice, as
 * getRoot() and as monitorFragment. A binding holds only these references and no other state.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrarel.sbs.R;

public final class MonitorFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, never null: the private constructor is called only from bind,
     * after each lookup has been null-checked.
     */
    public final FragmentContainerView activityAlertsIndicatorFragment;

    public final TextView autoPauseTv;

    public final LinearLayout bResume;

    public final LinearLayout bStart;

    public final LinearLayout bStop;

    public final Guideline guideline1Screen;

    public final Guideline guidelineCenterHorizontal;

    public final Guideline guidelineHalfLeft;

    public final Guideline guidelineHalfRight;

    public final FragmentContainerView levelAssistanceButton;

    /**
     * Not a child lookup: bind casts rootView for this field, so it is the same object that
     * getRoot() returns.
     */
    public final ConstraintLayout monitorFragment;

    public final ViewPager pager;

    public final TabLayout tabDots;

    public final View viewAutopauseLeft;

    public final View viewAutopauseRight;

    public final View viewStopLeft;

    public final View viewStopRight;

    private MonitorFragmentBinding(ConstraintLayout rootView,
            FragmentContainerView activityAlertsIndicatorFragment, TextView autoPauseTv,
            LinearLayout bResume, LinearLayout bStart, LinearLayout bStop, Guideline guideline1Screen,
            Guideline guidelineCenterHorizontal, Guideline guidelineHalfLeft,
            Guideline guidelineHalfRight, FragmentContainerView levelAssistanceButton,
            ConstraintLayout monitorFragment, ViewPager pager, TabLayout tabDots,
            View viewAutopauseLeft, View viewAutopauseRight, View viewStopLeft,
            View viewStopRight) {
        this.rootView = rootView;
        this.activityAlertsIndicatorFragment = activityAlertsIndicatorFragment;
        this.autoPauseTv = autoPauseTv;
        this.bResume = bResume;
        this.bStart = bStart;
        this.bStop = bStop;
        this.guideline1Screen = guideline1Screen;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.guidelineHalfLeft = guidelineHalfLeft;
        this.guidelineHalfRight = guidelineHalfRight;
        this.levelAssistanceButton = levelAssistanceButton;
        this.monitorFragment = monitorFragment;
        this.pager = pager;
        this.tabDots = tabDots;
        this.viewAutopauseLeft = viewAutopauseLeft;
        this.viewAutopauseRight = viewAutopauseRight;
        this.viewStopLeft = viewStopLeft;
        this.viewStopRight = viewStopRight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MonitorFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout
        // attributes on the root are not applied, and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static MonitorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent still supplies
        // LayoutParams, but the inflater returns the inflated root rather than the parent, which
        // bind needs; the root is then added by hand below.
        View root = inflater.inflate(R.layout.monitor_fragment, parent, false);
        // When attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent id. A view present under an id but of
     * another class causes ClassCastException at the assignment instead, because findChildViewById
     * returns a generic type inferred from the receiving variable.
     */
    public static MonitorFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The block can be left only through break, because its last statement returns, so the
        // code after it is always the failure path.
        missingId: {
            // id is set before every lookup so that, on break, it still holds the id that failed.
            // The lookups run in this order, so if both bStart and pager are absent the message
            // names bStart.
            id = R.id.activityAlertsIndicatorFragment;
            // A null result, meaning no matching view was found, is the only thing checked after
            // each lookup.
            FragmentContainerView activityAlertsIndicatorFragment = ViewBindings.findChildViewById(rootView, id);
            if (activityAlertsIndicatorFragment == null) {
                break missingId;
            }

            id = R.id.autoPauseTv;
            TextView autoPauseTv = ViewBindings.findChildViewById(rootView, id);
            if (autoPauseTv == null) {
                break missingId;
            }

            id = R.id.bResume;
            LinearLayout bResume = ViewBindings.findChildViewById(rootView, id);
            if (bResume == null) {
                break missingId;
            }

            id = R.id.bStart;
            LinearLayout bStart = ViewBindings.findChildViewById(rootView, id);
            if (bStart == null) {
                break missingId;
            }

            id = R.id.bStop;
            LinearLayout bStop = ViewBindings.findChildViewById(rootView, id);
            if (bStop == null) {
                break missingId;
            }

            id = R.id.guideline1Screen;
            Guideline guideline1Screen = ViewBindings.findChildViewById(rootView, id);
            if (guideline1Screen == null) {
                break missingId;
            }

            id = R.id.guidelineCenterHorizontal;
            Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterHorizontal == null) {
                break missingId;
            }

            id = R.id.guidelineHalfLeft;
            Guideline guidelineHalfLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHalfLeft == null) {
                break missingId;
            }

            id = R.id.guidelineHalfRight;
            Guideline guidelineHalfRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHalfRight == null) {
                break missingId;
            }

            id = R.id.levelAssistanceButton;
            FragmentContainerView levelAssistanceButton = ViewBindings.findChildViewById(rootView, id);
            if (levelAssistanceButton == null) {
                break missingId;
            }

            // There is no lookup or null check here: the root is cast directly, so a root of
            // another class throws ClassCastException. id keeps its previous value, which does no
            // harm because no break follows.
            ConstraintLayout monitorFragment = (ConstraintLayout) rootView;

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabDots;
            TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
            if (tabDots == null) {
                break missingId;
            }

            id = R.id.viewAutopauseLeft;
            View viewAutopauseLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewAutopauseLeft == null) {
                break missingId;
            }

            id = R.id.viewAutopauseRight;
            View viewAutopauseRight = ViewBindings.findChildViewById(rootView, id);
            if (viewAutopauseRight == null) {
                break missingId;
            }

            id = R.id.viewStopLeft;
            View viewStopLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewStopLeft == null) {
                break missingId;
            }

            id = R.id.viewStopRight;
            View viewStopRight = ViewBindings.findChildViewById(rootView, id);
            if (viewStopRight == null) {
                break missingId;
            }

            return new MonitorFragmentBinding((ConstraintLayout) rootView,
                    activityAlertsIndicatorFragment, autoPauseTv, bResume, bStart, bStop,
                    guideline1Screen, guidelineCenterHorizontal, guidelineHalfLeft,
                    guidelineHalfRight, levelAssistanceButton, monitorFragment, pager, tabDots,
                    viewAutopauseLeft, viewAutopauseRight, viewStopLeft, viewStopRight);
        }
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
