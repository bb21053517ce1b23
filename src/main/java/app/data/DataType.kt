/*
 * Enumerates four data categories, each constructed with a lowercase key string.
 */
package app.data

enum class DataType(key: String) {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events")
}
