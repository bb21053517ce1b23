/*
 * Calls the sheet makes on its view model: type, reason, save.
 */
package app.billing.ui

interface EarlyAccessInputs {
    fun setType(type: String)
    fun setReason(reason: String)
    fun save()
}
