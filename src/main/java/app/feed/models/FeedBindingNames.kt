package app.feed.models

import android.widget.TextView
import app.ui.binding.BoosterBinding
import app.ui.binding.BoosterCardBinding
import app.ui.binding.DescriptionBinding
import app.ui.binding.HeaderBinding

/* The feed rows' views under the names the rows use. */

/** The body text of viewholder_body_text. */
val DescriptionBinding.textView: TextView
    get() = textViewDescription

/** The header text of viewholder_common_header_text16. */
val BoosterBinding.textTitle: TextView
    get() = textViewHeader

/** The header text of viewholder_common_header_text. */
val BoosterCardBinding.textTitle: TextView
    get() = headerText

/** The "see all" link of the header. */
val BoosterCardBinding.buttonSeeAll: TextView
    get() = seeAllButton

/** The "hide" link of the header. */
val BoosterCardBinding.buttonHide: TextView
    get() = hideButton

/** The date of the sticky date header. */
val HeaderBinding.textDate: TextView
    get() = textViewHeader
