/*
 * Binds an onboarding screen made of a NoSwippingViewPager and a TabLayout under a
 * ConstraintLayout root. bind finds both children by id, viewPagerOnboarding first, and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.sytazo.app.R;
import com.sytazo.app.widget.NoSwippingViewPager;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoSwippingViewPager viewPagerOnboarding;

  @NonNull
  public final TabLayout viewPagerTabLayout;

  public OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoSwippingViewPager viewPagerOnboarding, @NonNull TabLayout viewPagerTabLayout) {
    this.rootView = rootView;
    this.viewPagerOnboarding = viewPagerOnboarding;
    this.viewPagerTabLayout = viewPagerTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If both children are missing, the message names viewPagerOnboarding, because its lookup runs
   * first and breaks out of the block before the tab layout is searched.
   */
  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewPagerOnboarding;
      NoSwippingViewPager viewPagerOnboarding =
          (NoSwippingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnboarding == null) {
        break missingId;
      }

      id = R.id.viewPagerTabLayout;
      TabLayout viewPagerTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabLayout == null) {
        break missingId;
      }

      // Because of the cast to ConstraintLayout here, a root of another layout type fails with
      // ClassCastException even when both children were found.
      return new OnboardingBinding((ConstraintLayout) rootView, viewPagerOnboarding,
          viewPagerTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
