package app.codec

import java.io.Serializable
import java.math.BigInteger
import kotlin.jvm.internal.i_2

/**
 * Base class for encoding data to and from <code>Base64</code> strings.
 *
 * This class is immutable.
 * */
public open class Base64String(value: String?) : Serializable {

    /** String to access Base64 value*/
    public val value: String

    init {
        // A null argument fails here, so value is never null afterwards.
        if (value == null) {
            throw IllegalArgumentException("The Base64 value must not be null")
        }
        this.value = value
    }

    /**
     * Returns decoded [ByteArray] data; characters outside the Base64 alphabets are skipped.
     *
     * @return return [ByteArray] or an empty [ByteArray].
     * */
    public fun toByteArray(): ByteArray {
        val localValue = value
        // Empty text skips decoding and yields a new empty array.
        return if (localValue.isNotEmpty()) {
            decode(localValue)
        } else ByteArray(0)
    }

    /**
     * Returns the decoded [BigInteger].
     *
     * @return the decoded [BigInteger].
     * */
    public fun toBigInteger(): BigInteger {
        val result = toByteArray()
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading 0x80 byte
        // stays positive; an empty array gives zero.
        return BigInteger(1, result)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Base64String) {
            val val1 = value
            // toString is final and returns value, so this compares the raw text, in line with
            // hashCode.
            val val2 = other.toString()
            val1 == val2
        } else false
    }

    public final override fun toString(): String {
        return value
    }

    public final override fun hashCode(): Int {
        return value.hashCode()
    }

    public companion object {
        private const val serialVersionUID = 1L

        /**
         * Decodes a Base64 [String] (standard or URL-safe alphabet) to [ByteArray].
         *
         * @param value [String] to decoded.
         * @return decode [ByteArray].
         * */
        private fun decode(value: String): ByteArray {
            val bytes = value.toByteArray(CodecCharsets.CHARSET)
            val length = bytes.size

            // 6 bits per character, 8 bits in 1 byte
            val maxLength = length * 6L shr 3
            // Computed in Long so length * 6 cannot overflow Int. For example, 4 characters give
            // 24 bits, so 3 bytes. This is only an upper bound, because skipped characters add
            // length but no output.
            val decodeOutputMaxLength = maxLength.toInt()
            if (decodeOutputMaxLength.toLong() != maxLength) {
                throw IllegalArgumentException("$maxLength cannot be cast to int without changing its value.")
            }

            val decodedBytes = ByteArray(decodeOutputMaxLength)

            var sourceIndex = 0
            var bytesDecoded = 0
            // Each outer pass gathers up to four accepted characters, which form one 24-bit block.
            // Rejected characters are consumed without being counted.
            while (sourceIndex < bytes.size) {
                var digits = 0
                var block = 0
                while (digits < 4 && sourceIndex < length) {
                    val b = bytes[sourceIndex++].toInt()

                    val inUpperRange = i_2.M0(b, 64) and i_2.N0(b, 91)
                    val inLowerRange = i_2.M0(b, 96) and i_2.N0(b, 123)
                    val inDigitRange = i_2.M0(b, 47) and i_2.N0(b, 58)
                    val isMinus = i_2.L0(b, 45)
                    val isPlusOrMinus = i_2.L0(b, 43) or isMinus
                    val isUnderscore = i_2.L0(b, 95)
                    val isSlashOrUnderscore = i_2.L0(b, 47) or isUnderscore

                    // These offsets give 'A' 0, 'a' 26 and '0' 52. Each value is kept only when
                    // its range flag is set.
                    val upperValue = b - 65
                    val lowerValue = b - 97 + 26
                    val digitValue = b - 48 + 52

                    // Branch-free lookup: each term is masked to 0 unless its range matched,
                    // a character matching no range yields -1
                    val digit = (digitValue xor (digitValue and (inDigitRange - 1))) or
                        ((((inUpperRange - 1) and upperValue) xor upperValue) or
                            (((inLowerRange - 1) and lowerValue) xor lowerValue)) or
                        (((isPlusOrMinus - 1) and 0x3e) xor 0x3e) or
                        (((isSlashOrUnderscore - 1) and 0x3f) xor 0x3f) or
                        ((inUpperRange or inLowerRange or inDigitRange or isPlusOrMinus or isSlashOrUnderscore) - 1)

                    if (digit >= 0) {
                        // The first character fills bits 23..18 and the fourth fills bits 5..0.
                        block = block or (digit shl (18 - digits * 6))
                        digits++
                    }
                }

                // A lone leftover character holds only 6 bits, too few for a byte, so it is
                // dropped. Two characters give 1 byte and three give 2.
                if (digits >= 2) {
                    decodedBytes[bytesDecoded++] = (block shr 16).toByte()
                    if (digits >= 3) {
                        decodedBytes[bytesDecoded++] = (block shr 8).toByte()
                        if (digits >= 4) {
                            decodedBytes[bytesDecoded++] = block.toByte()
                        }
                    }
                }
            }

            // Trims the output to the bytes actually written. For example, "QQ==" reserves 3 bytes
            // but writes 1.
            return decodedBytes.copyOf(bytesDecoded)
        }
    }
}
