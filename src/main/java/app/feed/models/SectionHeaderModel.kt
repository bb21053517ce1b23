/*
 * A list-row model for a section title whose bind sets the title from the section type and shows
 * each optional view only for the types that use it. Button taps go to listener objects built
 * around this model.
 */
package app.feed.models

import android.view.View
import app.ui.base.ViewBindingModel
import app.ui.binding.BoosterCardBinding
import com.sytazo.app.R

/**
 * Title row of one section of an event or contact list. [text] picks the title and which of the
 * row's buttons show: see-all for the friends and promoted carousels, hide for promoted content,
 * info for the newcomer carousel and the animation for boosted events. Identity is the type only.
 */
class SectionHeaderModel(val text: SectionType, val listener: ForYouHeaderListener?) :
  ViewBindingModel<BoosterCardBinding>(R.layout.viewholder_common_header_text) {

  /**
   * Each constant carries the string resource its header shows; a new constant gets a title but no
   * buttons unless bind names it.
   */
  enum class SectionType(val titleRes: Int) {
    AROUND_ME(R.string.section_around_me),
    NEW(R.string.section_new),
    DISTANCE(R.string.section_distance),
    BOOSTER(R.string.booster_title),
    NEWCOMERS(R.string.event_newcomer_title),
    PROMOTED(R.string.section_promoted),
    FRIEND(R.string.event_list_friends_title),
    ALL_EVENT(R.string.section_all_event),
    FRIENDS_ON_SYTAZO(R.string.friend_on_sytazo),
    CONTACT(R.string.friends_contact_title),
    FOR_YOU(R.string.section_for_you),
  }

  /** What a section header's buttons ask of the screen. */
  interface ForYouHeaderListener {
    fun seeAllClick(type: SectionType)
    fun onHidePromotedContent()
    fun infoClick()
  }

  override fun bind(binding: BoosterCardBinding) {
    binding.headerText.setText(text.titleRes)
    // A recycled row may come from another section, so every button's state is set each time.
    val seeAll = text == SectionType.FRIEND || text == SectionType.PROMOTED
    // Buttons that would call the listener appear only when one is given; example: PROMOTED with a
    // null listener shows neither see-all nor hide.
    binding.seeAllButton.visibility = if (seeAll && listener != null) View.VISIBLE else View.GONE
    // Listeners are attached even to hidden buttons; a GONE view takes no taps, so they act only
    // while visible.
    binding.seeAllButton.setOnClickListener(SeeAllClickListener(this))
    binding.hideButton.visibility =
      if (text == SectionType.PROMOTED && listener != null) View.VISIBLE else View.GONE
    binding.hideButton.setOnClickListener(HidePromotedClickListener(this))
    binding.infoButton.visibility =
      if (text == SectionType.NEWCOMERS && listener != null) View.VISIBLE else View.GONE
    binding.infoButton.setOnClickListener(InfoClickListener(this))
    // The booster view depends on the type alone, not on the listener.
    binding.boosterView.visibility = if (text == SectionType.BOOSTER) View.VISIBLE else View.GONE
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionHeaderModel) return false
    // Only the type is compared, so a header with a new listener equals the old one; hashCode and
    // toString rest on the same single field.
    return text == other.text
  }

  override fun hashCode(): Int = text.hashCode()

  override fun toString(): String = "SectionHeaderModel(text=$text)"
}
