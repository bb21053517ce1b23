/*
 * Runs callbacks against a captured target whose class depends on the selector and the method. In
 * accept the target is a MainViewModel, NeverErrorTransformer, AuthViewModel or
 * CreateEventActivity, and in apply it is an eh.q0_2. A target of the wrong class throws
 * ClassCastException at the cast.
 */
package com.sytazo.app;

import android.database.Cursor;

import com.sytazo.app.libs.transformers.NeverErrorTransformer;
import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.event.CreateEventActivity;

import io.reactivex.rxjava3.functions.Consumer;

/*
 Consumer, listener event and cursor-mapping callbacks on a captured target, chosen by the selector
 */
public final class TargetedConsumer implements Consumer, f4.j_2.a_2, jh.i_2 {

  public final int selector;
  public final Object target;

  public TargetedConsumer(final Object target, final int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public void accept(final Object o) {
    switch (selector) {
      case 0:
        MainViewModel.hideLoaderOnError(((MainViewModel) target), ((Throwable) o));
        break;
      case 1:
        NeverErrorTransformer.handleError(((NeverErrorTransformer) target), ((Throwable) o));
        break;
      case 2:
        AuthViewModel.clearEmailForMagicLink((AuthViewModel) target, (String) o);
        break;
      default:
        CreateEventActivity eventCreator = (CreateEventActivity) target;
        // The emitted Unit carries no data, so every emission triggers the activity's back
        // handling.
        kotlin.Unit unit = (kotlin.Unit) o;
        int activityInit = CreateEventActivity.classInitMarker;
        eventCreator.handleBackPress();
    }
  }

  /**
   * Here the selector is not a branch choice but an argument. It is passed to j together with the
   * blob in column 0 of the cursor's current row, so the cursor must be positioned on a row.
   */
  @Override
  public Object apply(final Object o) {
    eh.q0_2 ops = (eh.q0_2) target;
    Cursor cursor = (Cursor) o;
    return ops.j(selector, cursor.getBlob(0));
  }

  /**
   * Uses neither the selector nor the target. Every call invokes A0 on the given k4.b_2.
   */
  @Override
  public void invoke(final Object o) {
    ((k4.b_2) o).A0();
  }
}
