/*
 * An immutable cost state for choosing an encoding. It holds a chain of BitOp links, the current
 * mode, a count of pending literal bytes not yet in the chain, and the total cost in bits. advance
 * adds one literal byte, flushLiterals turns the pending bytes into a LiteralBytes link, and the
 * two distance methods append coded values; each returns a new state. canReach compares two states
 * by cost.
 */
package app.codec2;

public final class CodingState {
    public static final CodingState START = new CodingState(BitOp.EMPTY, 0, 0, 0);

    public final BitOp op;
    public final int count, mode, cost;

    public CodingState(BitOp op, int mode, int count, int cost) {
        this.op = op;
        this.mode = mode;
        this.count = count;
        this.cost = cost;
    }

    public final CodingState advance(final int pos) {
        int mode = this.mode;
        int cost = this.cost;
        BitOp op = this.op;
        // From modes 4 and 2, a literal byte first switches to mode 0 and pays that switch code's
        // bits.
        if (mode == 4 || mode == 2) {
            // Table entries hold the code length in the high 16 bits and the code in the low 16 bits
            int mask = CodingTables.MODE_SWITCH_CODES[mode][0];
            int mbits = mask >> 16;
            op = new BitValue(op, mask & 0xFFFF, mbits);
            cost += mbits;
            mode = 0;
        }
        // The bits charged match LiteralBytes output: the 1st and 32nd bytes each carry a 10-bit
        // header plus 8 data bits (18). The 63rd byte adds 1 more, so the header bits total 21,
        // the size of the single 5+16-bit long header that replaces both short ones.
        int extra;
        int count = this.count;
        if (count == 0 || count == 31) {
            extra = 18;
        } else if (count == 62) {
            extra = 9;
        } else {
            extra = 8;
        }
        count++;
        CodingState state = new CodingState(op, mode, count, cost + extra);
        // A run is flushed once it reaches 2078 bytes, so the next byte starts a new run at count
        // 0 and pays a fresh header.
        if (count == 2078) {
            state = state.flushLiterals(pos + 1);
        }
        return state;
    }

    /**
     * rollback is one past the last pending byte: after bytes at 10, 11 and 12, flushLiterals(13)
     * gives offset 10 and length 3.
     */
    public final CodingState flushLiterals(int rollback) {
        int nbytes = count;
        if (nbytes == 0) return this;
        BitOp op = this.op;
        op = new LiteralBytes(op, rollback - nbytes, nbytes);
        return new CodingState(op, mode, 0, cost);
    }

    public final boolean canReach(CodingState next) {
        int bits = CodingTables.MODE_SWITCH_CODES[mode][next.mode] >> 16;
        int nextMinCost = cost + bits;
        int nextCount = next.count;
        // Ten bits, the size of a short literal header, are added when next has pending bytes that
        // this state cannot simply extend.
        if (nextCount > 0 && (count == 0 || count > nextCount)) {
            nextMinCost += 10;
        }
        return nextMinCost <= next.cost;
    }

    public final CodingState withShortDistance(int mode, int dist) {
        int cost = this.cost;
        BitOp op = this.op;
        if (mode != this.mode) {
            int mask = CodingTables.MODE_SWITCH_CODES[this.mode][mode];
            int mbits = mask >> 16;
            op = new BitValue(op, mask & 0xFFFF, mbits);
            cost += mbits;
        }
        int bits = 5;
        if (mode == 2) {
            bits = 4;
        }
        op = new BitValue(op, dist, bits);
        // count becomes 0 without a flush, so pending literals must be flushed first or they never
        // enter the chain.
        return new CodingState(op, mode, 0, cost + bits);
    }

    public final CodingState withLongDistance(int mode, int distance) {
        int bits = 5;
        if (this.mode == 2) {
            bits = 4;
        }
        // A shift prefix keeps this.mode; it takes 4 bits from mode 2 and 5 otherwise, so a long
        // distance costs 9 or 10 bits.
        int prefix = CodingTables.SHIFT_CODES[this.mode][mode];
        BitOp op = new BitValue(this.op, prefix, bits);
        op = new BitValue(op, distance, 5);
        return new CodingState(op, this.mode, 0, cost + bits + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", CodingTables.MODE_NAMES[mode], cost, count);
    }
}
