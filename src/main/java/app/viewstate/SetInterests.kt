/*
 * An Action2 carrying a nullable ArrayList of String values.
 */
package app.viewstate

import app.state.reducer.Action2

class SetInterests(val value: ArrayList<String>?) : Action2
