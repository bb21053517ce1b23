/*
 * Click handler that asks the booster sheet to select the two-hour booster product by its id.
 */
package booster

import android.view.View

class Request2HoursBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.sheet.selectBoosterById("app.sytazo.product.booster.2hours")
    }
}
