package com.sytazo.app.ui.interests

import app.ui.binding.InterestItemBinding

/**
 * The names this package's screens give the views of InterestItemBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val InterestItemBinding.imageViewInterest get() = interestIcon
