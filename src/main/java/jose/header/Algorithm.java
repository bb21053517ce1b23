/*
 * Wraps an algorithm name as a serializable value whose equality and hash depend only on that
 * name; Header.parse returns the shared NONE for "none".
 */
package jose.header;

import java.io.Serializable;

public class Algorithm implements Serializable {
    public static final Algorithm NONE = new Algorithm("none");
    private static final long serialVersionUID = 1;
    public final String name;

    public Algorithm(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        // Comparison is case-sensitive, so "none" and "NONE" are not equal.
        if ((obj instanceof Algorithm) && this.name.equals(obj.toString())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
