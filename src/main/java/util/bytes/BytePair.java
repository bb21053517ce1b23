/*
 * Holds two byte-array references side by side as first and second.
 */
package util.bytes;

public
final
class BytePair {

    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {

        this.first = first;
        this.second = second;
    }
}
