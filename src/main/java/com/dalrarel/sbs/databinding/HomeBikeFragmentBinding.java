/*
 * Binds the home_bike_fragment layout, giving callers typed, non-null references to its root
 * ConstraintLayout and to the buttons, cards, switches, guidelines and fragment containers inside
 * it. Both inflate overloads inflate the layout detached, optionally add it to a parent, and hand
 * the view to bind. bind resolves each child id in a fixed order. It then either passes all
 * results to the private constructor or throws a NullPointerException naming the first id it could
 * not find. The fields are final and set once, so a binding never changes after bind returns, and
 * container is the root view itself rather than a child.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalrarel.sbs.R;

public final class HomeBikeFragmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the same ConstraintLayout here and in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field except container comes from a required lookup in bind. If the layout drops
   * or renames an id, bind throws instead of leaving the field null.
   */
  @NonNull
  public final MaterialButton addNewBikeButton;

  @NonNull
  public final CardView batteryCardView;

  @NonNull
  public final MaterialButton connectionButton;

  /**
   * Same object as rootView and getRoot(). No id lookup backs it, so it can never be the reported
   * missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator ebikeConnectionProgressBar;

  @NonNull
  public final ImageButton ebikeOptionsImageButton;

  @NonNull
  public final CardView fotaCardView;

  @NonNull
  public final LinearLayout gradientBackground;

  /**
   * Declared as plain View, so bind accepts any view class under gradientBackgroundBottom and
   * gradientBackgroundTop. The other fields need the declared type or a subclass.
   */
  @NonNull
  public final View gradientBackgroundBottom;

  @NonNull
  public final View gradientBackgroundTop;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView imBikeLock;

  @NonNull
  public final FragmentContainerView infoEbikeErrorIndicatorContainer;

  @NonNull
  public final FragmentContainerView infoEbikeFotaIndicatorContainer;

  @NonNull
  public final FragmentContainerView infoEbikeIndicator;

  @NonNull
  public final FragmentContainerView infoEbikeMillageIndicator;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final CardView millageCardView;

  @NonNull
  public final ConstraintLayout myBikeCardView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout newsSection;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final CardView presettingsCardView;

  @NonNull
  public final FragmentContainerView presettingsContainer;

  @NonNull
  public final CardView stravaIntegrationCardView;

  @NonNull
  public final FragmentContainerView stravaIntegrationContainer;

  /**
   * switchBikeLock, switchBikeLockParent, imBikeLock and newsSection map to snake_case ids such as
   * switch_bike_lock and news_section. A layout change must keep those R.id names, not the field
   * names.
   */
  @NonNull
  public final SwitchMaterial switchBikeLock;

  @NonNull
  public final ConstraintLayout switchBikeLockParent;

  @NonNull
  public final MaterialButton textBikeBrand;

  @NonNull
  public final ConstraintLayout textBikeBrandCl;

  /**
   * Private, so instances come only from bind after all lookups succeeded. Parameters follow field
   * order, and swapping two same-typed ones, such as the seven FragmentContainerView parameters,
   * would still compile but bind the wrong views.
   */
  private HomeBikeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewBikeButton, @NonNull CardView batteryCardView,
      @NonNull MaterialButton connectionButton, @NonNull ConstraintLayout container,
      @NonNull CircularProgressIndicator ebikeConnectionProgressBar,
      @NonNull ImageButton ebikeOptionsImageButton, @NonNull CardView fotaCardView,
      @NonNull LinearLayout gradientBackground, @NonNull View gradientBackgroundBottom,
      @NonNull View gradientBackgroundTop, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineCenterVertical, @NonNull ImageView imBikeLock,
      @NonNull FragmentContainerView infoEbikeErrorIndicatorContainer,
      @NonNull FragmentContainerView infoEbikeFotaIndicatorContainer,
      @NonNull FragmentContainerView infoEbikeIndicator,
      @NonNull FragmentContainerView infoEbikeMillageIndicator, @NonNull ImageView ivBike,
      @NonNull CardView millageCardView, @NonNull ConstraintLayout myBikeCardView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout newsSection,
      @NonNull FragmentContainerView premiumPackContainer, @NonNull CardView presettingsCardView,
      @NonNull FragmentContainerView presettingsContainer,
      @NonNull CardView stravaIntegrationCardView,
      @NonNull FragmentContainerView stravaIntegrationContainer,
      @NonNull SwitchMaterial switchBikeLock, @NonNull ConstraintLayout switchBikeLockParent,
      @NonNull MaterialButton textBikeBrand, @NonNull ConstraintLayout textBikeBrandCl) {
    this.rootView = rootView;
    this.addNewBikeButton = addNewBikeButton;
    this.batteryCardView = batteryCardView;
    this.connectionButton = connectionButton;
    this.container = container;
    this.ebikeConnectionProgressBar = ebikeConnectionProgressBar;
    this.ebikeOptionsImageButton = ebikeOptionsImageButton;
    this.fotaCardView = fotaCardView;
    this.gradientBackground = gradientBackground;
    this.gradientBackgroundBottom = gradientBackgroundBottom;
    this.gradientBackgroundTop = gradientBackgroundTop;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.imBikeLock = imBikeLock;
    this.infoEbikeErrorIndicatorContainer = infoEbikeErrorIndicatorContainer;
    this.infoEbikeFotaIndicatorContainer = infoEbikeFotaIndicatorContainer;
    this.infoEbikeIndicator = infoEbikeIndicator;
    this.infoEbikeMillageIndicator = infoEbikeMillageIndicator;
    this.ivBike = ivBike;
    this.millageCardView = millageCardView;
    this.myBikeCardView = myBikeCardView;
    this.nestedScrollView = nestedScrollView;
    this.newsSection = newsSection;
    this.premiumPackContainer = premiumPackContainer;
    this.presettingsCardView = presettingsCardView;
    this.presettingsContainer = presettingsContainer;
    this.stravaIntegrationCardView = stravaIntegrationCardView;
    this.stravaIntegrationContainer = stravaIntegrationContainer;
    this.switchBikeLock = switchBikeLock;
    this.switchBikeLockParent = switchBikeLockParent;
    this.textBikeBrand = textBikeBrand;
    this.textBikeBrandCl = textBikeBrandCl;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, since bind already cast the root
   * when building the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent. Because no parent is given, the inflater builds no
    // LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because LayoutInflater returns the parent
    // rather than the new view when it attaches. Passing parent still lets it create matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.home_bike_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBikeFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Lookups stop at the first miss, so only one id is ever reported. If both fotaCardView and
    // ivBike are missing, fotaCardView is checked first and named in the message, and ivBike is
    // never looked up.
    missingId: {
      id = R.id.addNewBikeButton;
      // findChildViewById searches under rootView and returns null if no view has the id. A view
      // with the id but an incompatible class fails with ClassCastException at this assignment,
      // not at the null check.
      MaterialButton addNewBikeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewBikeButton == null) {
        break missingId;
      }

      id = R.id.batteryCardView;
      CardView batteryCardView = ViewBindings.findChildViewById(rootView, id);
      if (batteryCardView == null) {
        break missingId;
      }

      id = R.id.connectionButton;
      MaterialButton connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      // The root itself fills container, so this step sets no id and has no null check. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ebikeConnectionProgressBar;
      CircularProgressIndicator ebikeConnectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ebikeConnectionProgressBar == null) {
        break missingId;
      }

      id = R.id.ebikeOptionsImageButton;
      ImageButton ebikeOptionsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (ebikeOptionsImageButton == null) {
        break missingId;
      }

      id = R.id.fotaCardView;
      CardView fotaCardView = ViewBindings.findChildViewById(rootView, id);
      if (fotaCardView == null) {
        break missingId;
      }

      id = R.id.gradientBackground;
      LinearLayout gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.gradientBackgroundBottom;
      View gradientBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.gradientBackgroundTop;
      View gradientBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackgroundTop == null) {
        break missingId;
      }

      // Guidelines are looked up like visible views, so deleting a guideline from the layout makes
      // bind throw even though it draws nothing.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.im_bike_lock;
      ImageView imBikeLock = ViewBindings.findChildViewById(rootView, id);
      if (imBikeLock == null) {
        break missingId;
      }

      id = R.id.infoEbikeErrorIndicatorContainer;
      FragmentContainerView infoEbikeErrorIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeErrorIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.infoEbikeFotaIndicatorContainer;
      FragmentContainerView infoEbikeFotaIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeFotaIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.infoEbikeIndicator;
      FragmentContainerView infoEbikeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeIndicator == null) {
        break missingId;
      }

      id = R.id.infoEbikeMillageIndicator;
      FragmentContainerView infoEbikeMillageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeMillageIndicator == null) {
        break missingId;
      }

      id = R.id.ivBike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.millageCardView;
      CardView millageCardView = ViewBindings.findChildViewById(rootView, id);
      if (millageCardView == null) {
        break missingId;
      }

      id = R.id.myBikeCardView;
      ConstraintLayout myBikeCardView = ViewBindings.findChildViewById(rootView, id);
      if (myBikeCardView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.news_section;
      ConstraintLayout newsSection = ViewBindings.findChildViewById(rootView, id);
      if (newsSection == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      id = R.id.presettingsCardView;
      CardView presettingsCardView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsCardView == null) {
        break missingId;
      }

      id = R.id.presettingsContainer;
      FragmentContainerView presettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (presettingsContainer == null) {
        break missingId;
      }

      id = R.id.stravaIntegrationCardView;
      CardView stravaIntegrationCardView = ViewBindings.findChildViewById(rootView, id);
      if (stravaIntegrationCardView == null) {
        break missingId;
      }

      id = R.id.stravaIntegrationContainer;
      FragmentContainerView stravaIntegrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (stravaIntegrationContainer == null) {
        break missingId;
      }

      id = R.id.switch_bike_lock;
      SwitchMaterial switchBikeLock = ViewBindings.findChildViewById(rootView, id);
      if (switchBikeLock == null) {
        break missingId;
      }

      id = R.id.switch_bike_lock_parent;
      ConstraintLayout switchBikeLockParent = ViewBindings.findChildViewById(rootView, id);
      if (switchBikeLockParent == null) {
        break missingId;
      }

      id = R.id.textBikeBrand;
      MaterialButton textBikeBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBikeBrand == null) {
        break missingId;
      }

      id = R.id.textBikeBrandCl;
      ConstraintLayout textBikeBrandCl = ViewBindings.findChildViewById(rootView, id);
      if (textBikeBrandCl == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again here, matching the
      // container cast, so the root field and container hold the same object.
      return new HomeBikeFragmentBinding((ConstraintLayout) rootView, addNewBikeButton,
          batteryCardView, connectionButton, container, ebikeConnectionProgressBar,
          ebikeOptionsImageButton, fotaCardView, gradientBackground, gradientBackgroundBottom,
          gradientBackgroundTop, guidelineCenter, guidelineCenterVertical, imBikeLock,
          infoEbikeErrorIndicatorContainer, infoEbikeFotaIndicatorContainer, infoEbikeIndicator,
          infoEbikeMillageIndicator, ivBike, millageCardView, myBikeCardView, nestedScrollView,
          newsSection, premiumPackContainer, presettingsCardView, presettingsContainer,
          stravaIntegrationCardView, stravaIntegrationContainer, switchBikeLock,
          switchBikeLockParent, textBikeBrand, textBikeBrandCl);
    }
    // id still holds the failed lookup, and getResourceName turns it into a name of the form
    // package:id/entry. For example, a missing batteryCardView reports id/batteryCardView prefixed
    // by the app package instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding keeps the @NonNull fields true for every
    // returned instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
