/*
 * Click handler that passes false and its participant to onConfirm, then closes the bottom sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.dto.EventParticipantsDTO
import kotlin.jvm.internal.Lambda

class ParticipantConfirmLambda(
    private val onConfirm: Function2<Boolean, EventParticipantsDTO, Unit>,
    private val participant: EventParticipantsDTO,
    private val sheet: BottomSheetDialog,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        onConfirm(false, participant)
        // Dismissal comes after the callback, so the sheet is still showing while onConfirm runs.
        sheet.dismiss()
    }
}
