package app.rating

import androidx.fragment.app.FragmentActivity
import com.sytazo.app.ui.rating.RatingHostComplimentsViewHolder.ComplimentListener
import com.sytazo.app.ui.rating.RatingFragment
import com.sytazo.app.ui.rating.RatingHostComplimentsViewHolder

/** The receiver of the compliments row's selection. */
val RatingHostComplimentsViewHolder.listener: ComplimentListener
    get() = delegate

/** The activity that shows the rating screen's section titles. */
val RatingFragment.hostActivity: FragmentActivity
    get() = activity
