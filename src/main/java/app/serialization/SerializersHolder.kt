/*
 * Holds one SerializersModuleBuilder, created when the object is first accessed.
 */
package app.serialization

object SerializersHolder {
    

	val builder = SerializersModuleBuilder()
}
