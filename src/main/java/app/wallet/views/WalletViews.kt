package app.wallet.views

import android.view.View
import com.sytazo.app.widget.Material3ButtonWithLoader

/**
 * The transfer button's state as the balance row sets it: 1 active, 2 loading (Material3ButtonWithLoader.setState);
 * read back from its loader, which shows only while loading.
 */
var Material3ButtonWithLoader.state: Int
    get() = if (loader?.visibility == View.VISIBLE) 2 else 1
    set(value) = setState(value)
