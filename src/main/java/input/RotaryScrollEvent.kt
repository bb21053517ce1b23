/*
 * Immutable value holding one rotary scroll's vertical and horizontal pixel amounts and its uptime
 * timestamp, with equality over all three fields.
 */
package input

class RotaryScrollEvent(

    /**
     * 縦方向のスクロール量（ピクセル）。
     */
    val verticalScrollPixels: Float,

    /**
     * 横方向のスクロール量（ピクセル）。
     */
    val horizontalScrollPixels: Float,

    /**
     * このイベントが発生したタイミング時刻。
     *
     * @see android.os.SystemClock.uptimeMillis
     * */
    val uptimeMillis: Long
) {

    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis

    /**
     * Folds the three fields in the same order equals compares them, multiplying the running
     * result by 31 before adding each next field's hash.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    /**
     * The fields are separated by commas with no spaces.
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis)"
}
