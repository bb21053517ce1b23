/*
 * One-method callback for a create click, with no arguments or result.
 */
package app.place.detail

interface OnCreateClickListener {

    fun onCreateClick()
}
