package app.events2

import app.di.AppComponent
import app.util.ViewUtils

suspend fun blockUserCoroutine(userId: String) {
    (ViewUtils.component as AppComponent).componentGraph.blockUserSource.blockUser(userId)
}
