/*
 * Declares the callback through which a picker reports the chosen photo source as a nullable
 * number.
 */
package picker

/** Where a new photo comes from: the camera or the gallery. */
interface ImageSourceDialog {

    /** Told which source the user chose: 1 the camera, 2 the gallery. */
    interface Listener {
        fun onImageSourceSelected(integer: Int?)
    }
}
