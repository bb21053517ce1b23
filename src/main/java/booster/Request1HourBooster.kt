/*
 * Click handler that asks the booster sheet to select the one-hour booster product by id.
 */
package booster

import android.view.View

class Request1HourBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.sheet.selectBoosterById("app.sytazo.product.booster.1hour")
    }
}
