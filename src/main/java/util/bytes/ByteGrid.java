/*
 * Holds a fixed-size two-dimensional grid of bytes addressed as (x, y), with a text dump that
 * shows 0 and 1 cells and leaves every other value blank.
 */
package util.bytes;

public final class ByteGrid {

    // Stored row-major: cells[y][x]
    public final byte[][] cells;
    public final int        width;
    public final int        height;

    public ByteGrid(int width, int height) {

        // Rows come first, so height is the outer length; coordinates outside 0..width-1 or
        // 0..height-1 throw ArrayIndexOutOfBoundsException.
        cells = new byte[height][width];

        this.width = width;
        this.height = height;
    }

    public final byte get(int posx, int posy) {

        return cells[posy][posx];
    }

    public final void set(int posx, int posy, int value) {

        // The int is narrowed to its low eight bits, so 300 is stored as 44.
        cells[posy][posx] = (byte) value;
    }

    public final void setFlag(int posx, int posy, boolean value) {

        cells[posy][posx] = value ? 1 : (byte) 0;
    }

    @Override
    public final String toString() {

        final StringBuilder output = new StringBuilder(2 * width * height + 2);
        for (byte[] row : cells) {
            for (byte cell : row) {
                switch (cell) {
                    case 1:
                        output.append(" 1");
                        break;
                    case 0:
                        output.append(" 0");
                        break;
                    default:
                        output.append("  ");
                }
            }
            output.append('\n');
        }
        return output.toString();
    }
}
