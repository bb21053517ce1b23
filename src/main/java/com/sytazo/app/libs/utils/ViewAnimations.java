/*
 * Runs short view animations: alpha fades, scale-and-fade pops, and an animated change to a
 * ConstraintLayout child's top margin. Visibility is switched around each fade or scale so that a
 * shown view is visible while it animates and a hidden one can end GONE. The fade and scale
 * methods configure the view's animator step by step and then start it.
 */
package com.sytazo.app.libs.utils;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.sytazo.app.R;

import androidx.transition.Transition;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class ViewAnimations {
  
  /**
   * Note the parameter order: delay becomes the duration and time the start delay. The end action
   * AlphaHideRunnable sets the final alpha and, when hiding with hideOnEnd, sets the view GONE.
   */
  public static void fadeLayout(FrameLayout viewLayout, Boolean show, Integer delay, Integer time,
                                Boolean hideOnEnd) {
    final float alpha = show ? 1f : 0f;
    final float startAlpha = show ? 0f : 1f;
    
    // Jumping to the opposite extreme first means a fade always runs over the full range, even if
    // the view was partly faded.
    viewLayout.setAlpha(startAlpha);
    
    if (show && viewLayout.getVisibility() != View.VISIBLE) {
      viewLayout.setVisibility(View.VISIBLE);
    }
    // animate() returns the same ViewPropertyAnimator on every call, so these separate calls
    // configure one animation.
    viewLayout.animate().alpha(alpha);
    // For example, fadeLayout(v, true, 300, 100, false) fades in over 300 ms after a 100 ms wait.
    viewLayout.animate().setDuration(delay);
    viewLayout.animate().setStartDelay(time);
    viewLayout.animate().setInterpolator(new LinearInterpolator());
    viewLayout.animate().withEndAction(new AlphaHideRunnable(viewLayout, alpha, show, hideOnEnd));
    viewLayout.animate().start();
  }

  /**
   * Fades any view in or out over {@code duration} ms after {@code delay} ms: a view being shown is
   * made visible first, a hidden one becomes GONE at the end (the map screen's overlays).
   */
  public static void fadeVisibility(View view, Boolean show, Integer duration, Integer delay) {
    final float alpha = show ? 1f : 0f;
    // Only a view that is not already visible is reset to alpha 0; a visible one fades from its
    // current alpha.
    if (show && view.getVisibility() != View.VISIBLE) {
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
    }
    view.animate().alpha(alpha).setDuration(duration).setStartDelay(delay)
        .setInterpolator(new LinearInterpolator())
        .withEndAction(() -> {
          // A hide ends GONE, while a show leaves the visibility it set at the start.
          if (!show) {
            view.setVisibility(View.GONE);
          }
        }).start();
  }

  /** Scales and fades a view in or out, as scaleIn (the map screen's name for it). */
  public static void scaleVisibility(View view, Boolean show, Integer duration, Integer delay) {
    scaleIn(view, show, duration, delay);
  }

  /**
   * Same order as fadeLayout: delay is the duration and time the start delay. scaleVisibility
   * passes duration and delay in that order, so they keep their meaning.
   */
  public static void scaleIn(View view, Boolean show, Integer delay, Integer time) {
    final float alpha = show ? 1f : 0f;
    final float scale = show ? 1f : 0f;

    view.animate().alpha(alpha);
    view.animate().scaleX(scale);
    view.animate().scaleY(scale);
    view.animate().setDuration(delay);
    view.animate().setStartDelay(time);
    // OvershootInterpolator lets the scale pass 1 before settling, which gives the pop.
    view.animate().setInterpolator(new OvershootInterpolator());
    view.animate().withEndAction(() -> {
      if (alpha == 0f) {
        view.setVisibility(View.GONE);
      }
    });
    // The view is made visible only when the animation actually starts, after the start delay, and
    // set GONE at the end only when the target alpha is 0.
    view.animate().withStartAction(() -> {
      if (alpha == 1f) {
        view.setVisibility(View.VISIBLE);
      }
    });
    view.animate().start();
  }

  public static void scaleInWithAnticipation(View view, Boolean show, Integer delay, Integer time) {
    final float alpha = show ? 1f : 0f;
    final float scale = show ? 1f : 0f;

    view.animate().alpha(alpha);
    view.animate().scaleX(scale);
    view.animate().scaleY(scale);
    view.animate().setDuration(delay);
    view.animate().setStartDelay(time);
    // Unlike scaleIn, this interpolator first moves slightly the other way before overshooting.
    view.animate().setInterpolator(new AnticipateOvershootInterpolator());
    view.animate().withEndAction(() -> {
      if (alpha == 0f) {
        view.setVisibility(View.GONE);
      }
    });
    view.animate().withStartAction(() -> {
      if (alpha == 1f) {
        view.setVisibility(View.VISIBLE);
      }
    });
    view.animate().start();
  }

  /**
   * With verticalMarginFrom null, the target is marginOffset plus the margin_cell_24 dimension in
   * pixels; otherwise it is verticalMarginFrom itself. The ConstraintSet is cloned from
   * anchorFilter's current constraints, so only anchorText's top margin changes.
   */
  public static void animateMarginOffset(
          ConstraintLayout anchorText, ConstraintLayout anchorFilter,
          Integer verticalMarginFrom, Integer marginOffset) {
    final float verticalMarginTo = verticalMarginFrom == null
            ? marginOffset + anchorText.getContext().getResources().getDimension(R.dimen.margin_cell_24)
            : verticalMarginFrom;

    ConstraintSet constraints = new ConstraintSet();
    constraints.clone(anchorFilter);
    // The float target is truncated to whole pixels.
    constraints.setMargin(anchorText.getId(), ConstraintSet.TOP, (int) verticalMarginTo);

    //Apply the animation:
    final Transition transition = new AutoTransition();
    transition.setDuration(700);
    transition.setInterpolator(new OvershootInterpolator());
    // beginDelayedTransition must run before applyTo, so that it records the old layout and
    // animates to the new one over 700 ms.
    TransitionManager.beginDelayedTransition(anchorFilter, transition);

    //Commit the changes:
    constraints.applyTo(anchorFilter);
  }
}
