package opengraph

/**
 * The Open Graph property (the meta tag's property attribute, such as "og:sytazo:type") that fills
 * the annotated field of a parsed link preview.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class OpenGraphKey(val value: String)
