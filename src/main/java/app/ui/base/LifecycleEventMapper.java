/*
 * Maps a lifecycle event to the event that ends it, as AutoDispose needs for scoping. Kind 0
 * handles BaseFragment.SectionType and kind 1 handles BaseDialogFragment.FragmentEvent with the
 * same table; any other kind delegates to BaseViewModel.correspondingEvent. An event with no
 * mapping throws LifecycleEndedException, which AutoDispose treats as a scope that has already
 * ended.
 */
package app.ui.base;

import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;

import com.sytazo.app.ui.base.BaseViewModel;

public final class LifecycleEventMapper implements CorrespondingEventsFunction {
  public final int kind;

  public LifecycleEventMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        BaseFragment.SectionType event = (BaseFragment.SectionType) o;
        // The null check comes first because switching on a null enum would throw
        // NullPointerException instead of the lifecycle exception.
        if (event != null) {
          switch (event) {
            case ATTACH:
              return BaseFragment.SectionType.DETACH;
            case CREATE:
              return BaseFragment.SectionType.DESTROY;
            case CREATE_VIEW:
              return BaseFragment.SectionType.DESTROY_VIEW;
            case START:
              return BaseFragment.SectionType.STOP;
            // Opening events pair inward: START ends at STOP, RESUME at PAUSE, and CREATE_VIEW at
            // DESTROY_VIEW.
            case RESUME:
              return BaseFragment.SectionType.PAUSE;
            // Closing events map to the next teardown step, for example PAUSE to STOP and STOP to
            // DESTROY_VIEW, so a binding made late still ends at the following step.
            case PAUSE:
              return BaseFragment.SectionType.STOP;
            case STOP:
              return BaseFragment.SectionType.DESTROY_VIEW;
            case DESTROY_VIEW:
              return BaseFragment.SectionType.DESTROY;
            case DESTROY:
              return BaseFragment.SectionType.DETACH;
          }
        }
        // Reached for null and for any value without a case above.
        throw new LifecycleEndedException("Cannot bind to Fragment lifecycle after detach.");
      }
      case 1: {
        BaseDialogFragment.FragmentEvent event = (BaseDialogFragment.FragmentEvent) o;
        if (event != null) {
          switch (event) {
            case ATTACH:
              return BaseDialogFragment.FragmentEvent.DETACH;
            case CREATE:
              return BaseDialogFragment.FragmentEvent.DESTROY;
            case CREATE_VIEW:
              return BaseDialogFragment.FragmentEvent.DESTROY_VIEW;
            case START:
              return BaseDialogFragment.FragmentEvent.STOP;
            case RESUME:
              return BaseDialogFragment.FragmentEvent.PAUSE;
            case PAUSE:
              return BaseDialogFragment.FragmentEvent.STOP;
            case STOP:
              return BaseDialogFragment.FragmentEvent.DESTROY_VIEW;
            case DESTROY_VIEW:
              return BaseDialogFragment.FragmentEvent.DESTROY;
            case DESTROY:
              return BaseDialogFragment.FragmentEvent.DETACH;
          }
        }
        throw new LifecycleEndedException("Cannot bind to Fragment lifecycle after detach.");
      }
      default:
        // Any other kind, negative ones included, must receive a BaseViewModel.ViewModelEvent or
        // the cast fails.
        return BaseViewModel.correspondingEvent((BaseViewModel.ViewModelEvent) o);
    }
  }
}
