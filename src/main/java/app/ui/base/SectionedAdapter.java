/*
 * Presents a list of sections to RecyclerView as one flat adapter. A flat position is mapped to a
 * SectionPosition by counting items in order, and subclasses then pick view types and build
 * holders. Binding and window detach push BIND and UNBIND into each holder's lifecycleEvents
 * subject before calling bind or unbind.
 */
package app.ui.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class SectionedAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  public final class SectionPosition {
    public int section = 0;
    public int item = 0;
  }

  public final ArrayList<List<?>> sections = new ArrayList<>();

  /**
   * Each section is copied into its own ArrayList, so later changes to the caller's list do not
   * reach the adapter.
   */
  public final <T> void addSection(List<T> items) {sections.add(new ArrayList<T>(items));}

  public final Object itemAt(SectionPosition position) {
    return sections.get(position.section).get(position.item);
  }

  /**
   * Scans linearly. With sections of sizes 2 and 3, position 3 passes two items, resets item at
   * the section break and returns section 1, item 1. Empty sections are passed over, and a
   * negative position or one at or past getItemCount throws.
   */
  public final SectionPosition sectionPositionOf(int position) {
    final SectionPosition result = new SectionPosition();
    int currentIndex = 0;
    for (List<?> items : sections) {
      for (Object item : items) {
        if (currentIndex == position)
          return result;
        ++currentIndex;
        ++result.item;
      }
      ++result.section;
      result.item = 0;
    }
    throw new RuntimeException("Position " + position + " not found in sections");
  }

  public abstract int viewTypeOf(SectionPosition section);

  public abstract BaseViewHolder createHolder(ViewGroup parent, int viewType);

  public final <T> void setSection(int section, List<T> items) {
    // This only replaces an existing index; an index past the end throws
    // IndexOutOfBoundsException, so the section must first be added with addSection.
    sections.set(section, new ArrayList<T>(items));
  }

  public final void setSingleItem(int position, Object value) {
    final List<Object> singleton = new ArrayList<>();
    singleton.add(value);
    sections.set(position, singleton);
  }

  @Override public final int getItemCount() {
    int count = 0;
    for (List<?> items : sections)
      count += items.size();
    return count;
  }

  @Override public final long getItemId(int position) {
    // The id is the item's hashCode, so equal items in any section get the same id.
    return itemAt(sectionPositionOf(position)).hashCode();
  }

  @Override public final int getItemViewType(int position) {
    return viewTypeOf(sectionPositionOf(position));
  }

  @Override
  public final void onBindViewHolder(BaseViewHolder holder, int position) {
    final Object item = itemAt(sectionPositionOf(position));
    // BIND is pushed before bind runs. Any exception is reported to Crashlytics and logged but not
    // rethrown, so a failing row does not crash the list.
    try {
      ((BehaviorSubject) holder.lifecycleEvents.getValue()).onNext(BaseViewHolder.HolderEvent.BIND);
      holder.bind(item);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      Logger.logError(e);
    }
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    if (null != recyclerView.getAdapter()) {
      // Only holders currently found for an adapter position are destroyed; positions without a
      // holder are skipped.
      for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
        if (null != recyclerView.findViewHolderForAdapterPosition(i)) {
          ((BaseViewHolder) recyclerView
              .findViewHolderForAdapterPosition(i)).destroy();
        }
      }
    }
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override public final void onViewDetachedFromWindow(BaseViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    holder.itemView.clearAnimation();
    ((BehaviorSubject) holder.lifecycleEvents.getValue()).onNext(BaseViewHolder.HolderEvent.UNBIND);
    holder.unbind();
  }

}
