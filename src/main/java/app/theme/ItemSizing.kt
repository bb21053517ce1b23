/*
 * Four named sizing modes; the enum carries no data or behavior.
 */
package app.theme

enum class ItemSizing {
    Square,

    Rectangle,

    SeventhWidth,

    FreeForm
}
