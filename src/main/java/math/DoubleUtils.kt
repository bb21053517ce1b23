package math

import kotlin.math.ln

object DoubleUtils {
    private val LOG2: Double = ln(2.0)
    const val ZERO: Int = 0

    // True when the value is finite and has no fractional part.
    @JvmStatic
    fun Double.isWholeNumber(): Boolean {
        // Exponent 1024 marks infinity and NaN, so those fall through to false.
        if (Math.getExponent(this) <= 1023) {
            if (this == 0.0) {
                return true
            }
            check(Math.getExponent(this) <= 1023) { "not a normal value" }
            val exponent = Math.getExponent(this)
            val bits = this.toRawBits() and 0xfffffffffffffL
            // Subnormal values have no implicit leading bit.
            val significand = if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
            // A whole number needs no more fraction bits than the exponent; 3.0 leaves 1 bit at
            // exponent 1 (true), while 2.5 leaves 2 bits at exponent 1 (false).
            if (52 - significand.countTrailingZeroBits() <= Math.getExponent(this)) {
                return true
            }
        }
        return false
    }

}
