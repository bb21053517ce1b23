package app.events2

import app.di.AppComponent
import app.ui.ViewUtils

suspend fun blockUserCoroutine(userId: String) {
    (ViewUtils.component as AppComponent).componentGraph.blockUserSource.blockUser(userId)
}
