/*
 * Holds a row and column as a value key: equality compares both ints, and the hash shifts row left
 * by 16 bits and XORs col, so (1, 2) gives 65538.
 */
package app.menu;

public final class IntPair {
    public final int row;
    public final int col;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntPair) {
            IntPair other = (IntPair) o;
            return this.row == other.row && this.col == other.col;
        }
        return false;
    }

    public final int hashCode() {
        return this.row << 16 ^ this.col;
    }

    public IntPair(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
