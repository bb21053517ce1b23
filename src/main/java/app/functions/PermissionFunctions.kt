package app.functions

import app.onboarding2.ReadContactsPermissionMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import permissions.PermissionRequester

/** The permission steps the sheets chain onto a requester. */
object PermissionFunctions {
    /** A requester to the answer of the contacts-access request (true when granted). */
    @JvmField
    val TO_RESULT: Function<PermissionRequester, Observable<Boolean>> = ReadContactsPermissionMapper
}
