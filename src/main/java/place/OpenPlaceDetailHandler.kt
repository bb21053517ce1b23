/*
 * On a chip tap, starts the place detail screen through PlaceDetailLauncher. It uses the chip's
 * own context and passes the holder's from and id values.
 */
package place

import android.view.View
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import app.ui.binding.ChipBinding

class OpenPlaceDetailHandler(private val binding: ChipBinding, private val placeType: PlaceTypeViewHolder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = binding.getRoot().getContext()
        context.startActivity(PlaceDetailActivity.PlaceDetailLauncher.createIntent(binding.getRoot().getContext(), this.placeType.from, this.placeType.id))
    }
}
