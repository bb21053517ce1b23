/*
 * One BitOp link that, when written, appends a fixed value in a fixed number of bits, both stored
 * as shorts.
 */
package app.codec2;

import app.bits.BitWriter;

public final class BitValue extends BitOp {
    public final short value, width;

    public BitValue(BitOp prev, int value, int width) {
        super(prev);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(BitWriter out, byte[] input) {
        out.appendBits(value, width);
    }

    @Override
    public String toString() {
        // Setting the width bit keeps leading zeros in the binary string and substring(1) then
        // drops it: value 3 with width 4 gives 10011, shown as <0011>.
        return "<" + Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1)) | 1 << width).substring(1) + ">";
    }
}
