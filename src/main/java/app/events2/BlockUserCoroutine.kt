/*
 * Blocks a user by id through the block-user source in the app component graph.
 */
package app.events2

import app.di.AppComponent
import holder.ComponentHolder as ViewUtils

suspend fun blockUserCoroutine(userId: String) {
    (ViewUtils.component as AppComponent).componentGraph.blockUserSource.blockUser(userId)
}
