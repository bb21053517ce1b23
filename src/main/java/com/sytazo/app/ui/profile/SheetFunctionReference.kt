/*
 * Holds a sheet method's receiver with its owner, name and JVM signature; toString joins the
 * owner's simple name and the name with a dot, then the signature after a space.
 */
package com.sytazo.app.ui.profile

/**
 * A bound reference to a no-argument method of a sheet (the method's owner, name and JVM
 * signature are kept for its description); the subclasses call the method on [receiver].
 */
abstract class SheetFunctionReference(
    val arity: Int,
    @JvmField val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int
) {
    override fun toString(): String = "${owner.simpleName}.$name $signature"
}
