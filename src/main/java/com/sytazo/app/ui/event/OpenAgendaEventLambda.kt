/*
 * Click handler that opens the event screen for the captured event, passing agenda_today as the
 * intent's source argument.
 */
package com.sytazo.app.ui.event

import android.content.Context
import android.view.View
import com.sytazo.app.models.Event

class OpenAgendaEventLambda(private val context: Context, private val event: Event) : (View) -> Unit {
    override fun invoke(view: View) {
        context.startActivity(EventActivity.IntentFactory.createIntent(context, event.getid(), "agenda_today"))
    }
}
