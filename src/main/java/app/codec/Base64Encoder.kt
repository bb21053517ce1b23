package app.codec

import kotlin.jvm.internal.i_2

/**
 * Generator for encoding data to Base64 Strings.
 *
 * **This class is immutable.**
 *
 * */
class Base64Encoder protected constructor(value: String?) : Base64String(value) {

    override fun equals(other: Any?): Boolean {
        return if (other is Base64Encoder) {
            val val1 = this.value
            val val2 = other.toString()
            val1 == val2
        } else false
    }

    companion object {

        /**
         * Returns the base64 string representation of the data source.
         *
         * This class will generate the string deterministically so that multiple invocations
         * of this method will return the same value.
         *
         * @param data [ByteArray], byteArray to encode.
         * @return [Base64Encoder] object that wraps the string representation of this byte sequence
         *          with no padding.
         * */
        @JvmStatic
        fun encode(data: ByteArray?): Base64Encoder {
            //Encode
            val encoded = encodeUsingCore(data)

            //WrapString
            return Base64Encoder(encoded)
        }

        /**
         * Converts Base64-encoded string to object representation.
         *
         * @param value string that represents a base64 string.
         * @return [Base64Encoder] object that wraps the string, or null if [value] is null.
         * */
        @JvmStatic
        fun wrap(value: String?): Base64Encoder? {
            // Null maps to null here instead of reaching the constructor, which would throw.
            return if (value == null) {
                null
            } else Base64Encoder(value)

        }

        /**
         * Encodes data to a safe alphabet.
         *
         * @param source [ByteArray], source to encode.
         * @return [String] the encoded data.
         * */
        private fun encodeUsingCore(source: ByteArray?): String {
            // Null and empty input both encode to the empty string.
            if (source == null || source.isEmpty()) {
                return ""
            }
            val bytes = encodeBytes(source)
            return String(bytes, CodecCharsets.CHARSET)
        }

        /**
         * Encodes the specified data into a byte array without padding.
         *
         * @param source [ByteArray], that required base64 encoding.
         * @return base64-encoded byte array.
         */
        private fun encodeBytes(source: ByteArray): ByteArray {
            val sourceValueLength = source.size

            // Each full 3-byte group gives 4 characters. A remainder of 1 or 2 bytes adds 2 or 3
            // characters, with no padding. For example, 5 bytes give 4 + 3 = 7.
            val desLength = 4 * (sourceValueLength / 3)
            val spaceOrZero = if (sourceValueLength != 0) {
                val mod = sourceValueLength % 3

                if (mod != 0) desLength + 1 + mod
                else desLength
            } else 0

            val dest = ByteArray(spaceOrZero)
            var desIndex = 0

            val s = sourceValueLength / 3

            var currentDesIndex = 0

            // The read and write positions both start at 0.
            var sourceParse = desIndex

            while (currentDesIndex < s) {
                val sourceArray = intArrayOf(source[sourceParse++].toInt(), source[sourceParse++].toInt(), source[sourceParse++].toInt())

                // Masking with 0xff undoes sign extension of negative bytes. For example, 0x4d
                // 0x61 0x6e pack to 0x4d616e, which splits into the 6-bit values 19, 22, 5 and 46.
                val returnBytes = (sourceArray[0] and 0xff shl 16) or (sourceArray[1] and 0xff shl 8) or (sourceArray[2] and 0xff)

                //Encoding starts here.
                dest[desIndex++] = i_2.O(returnBytes ushr 18 and 0x3f)
                dest[desIndex++] = i_2.O(returnBytes ushr 12 and 0x3f)
                dest[desIndex++] = i_2.O(returnBytes ushr 6 and 0x3f)
                dest[desIndex++] = i_2.O(returnBytes and 0x3f)

                currentDesIndex++
            }
            // Bytes left after the full groups: 0, 1 or 2.
            sourceParse = sourceValueLength - (sourceValueLength / 3 * 3)

            if (sourceParse > 0) {
                // The first leftover byte sits at bits 17..10 and a second at bits 9..2. Together
                // they form 18 bits, read as three 6-bit values; with one byte only the top 12
                // bits are emitted.
                var returnBytes = (source[sourceValueLength / 3 * 3].toInt() and 0xff) shl 10
                if (sourceParse == 2) {
                    returnBytes = returnBytes or ((source[sourceValueLength - 1].toInt() and 0xff) shl 2)
                }

                if (sourceParse == 2) {
                    // The tail fills the last 3 or 2 slots of dest, directly after the full
                    // groups.
                    dest[spaceOrZero - 3] = i_2.O(returnBytes shr 12)
                    dest[spaceOrZero - 2] = i_2.O(returnBytes ushr 6 and 0x3f)
                    dest[spaceOrZero - 1] = i_2.O(returnBytes and 0x3f)
                } else {
                    dest[spaceOrZero - 2] = i_2.O(returnBytes shr 12)
                    dest[spaceOrZero - 1] = i_2.O(returnBytes ushr 6 and 0x3f)
                }
            }
            return dest
        }
    }
}
