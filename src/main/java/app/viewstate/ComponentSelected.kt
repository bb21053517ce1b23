/*
 * An Action2 carrying one non-null component id string.
 */
package app.viewstate

import app.state.reducer.Action2

class ComponentSelected(val componentId: String) : Action2
