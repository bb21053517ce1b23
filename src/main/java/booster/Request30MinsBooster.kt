/*
 * Click handler that asks the booster sheet to select the thirty-minute booster product by its id.
 */
package booster

import android.view.View

class Request30MinsBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.sheet.selectBoosterById("app.sytazo.product.booster.30mins")
    }
}
