/*
 * Writes length input bytes starting at offset as literals, preceded by headers made of the 5-bit
 * value 31 and a length field.
 */
package app.codec2;

import app.bits.BitWriter;

public final class LiteralBytes extends BitOp {
    public final short offset, length;

    public LiteralBytes(BitOp prev, int offset, int length) {
        super(prev);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter out, byte[] input) {
        int toWrite = length;
        for (int i = 0; i < length; i++) {
            // A length header precedes the first byte, and the 32nd byte when the short form is split in two
            if (i == 0 || (i == 31 && length <= 62)) {
                out.appendBits(31, 5);
                // Runs over 62 bytes use one header with length minus 31 in 16 bits. Shorter runs
                // use 5-bit counts, split at the 32nd byte: a 40-byte run writes 31 and then 9.
                if (length > 62) {
                    toWrite -= 31;
                    out.appendBits(toWrite, 16);
                } else if (i == 0) {
                    out.appendBits(Math.min(length, 31), 5);
                } else {
                    toWrite -= 31;
                    out.appendBits(toWrite, 5);
                }
            }
            out.appendBits(input[offset + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
