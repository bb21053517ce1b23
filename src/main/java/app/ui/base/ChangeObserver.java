/*
 * Forwards LiveData changes to a BaseActivity. Type 0 shows the value as a toast String, and any
 * other type casts it to Boolean for showLoader.
 */
package app.ui.base;

import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer<Object> {
  public final int type;
  public final BaseActivity target;

  public ChangeObserver(BaseActivity target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override public final void onChanged(Object o) {
    switch (type) {
      case 0 : {
        target.showToast((String) o);
        break;
      }
      default : {
        target.showLoader((Boolean) o);
        break;
      }
    }
  }
}
