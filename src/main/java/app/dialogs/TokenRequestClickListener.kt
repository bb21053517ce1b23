package app.dialogs

import android.content.DialogInterface
import java.util.Date

/**
 * Completes the access request on [fragment] with the captured user, permissions,
 * token and dates once the dialog button is clicked.
 */
class TokenRequestClickListener (
    private val fragment: AccessDialogFragment,
    private val userId: String,
    private val permissions: AccessDialogFragment.PermissionList,
    private val accessToken: String,
    private val startDate: Date?,
    private val endDate: Date?
) : DialogInterface.OnClickListener {
    /**
     * The dialog itself and the clicked button are ignored, so every button wired to this listener
     * triggers the same request.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requestAccess(userId, permissions, accessToken, startDate, endDate)

    }
}
