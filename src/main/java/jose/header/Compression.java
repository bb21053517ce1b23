/*
 * Holds a compression name as a serializable value whose equals and hashCode depend only on the
 * name; DEFLATE is the shared instance named "DEF".
 */
package jose.header;

import java.io.Serializable;

public final class Compression implements Serializable {
    public static final Compression DEFLATE = new Compression("DEF");
    private static final long serialVersionUID = 1;
    public final String name;

    public Compression(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matching is case-sensitive and compares against the other object's toString, which
        // returns its name.
        if ((obj instanceof Compression) && this.name.equals(obj.toString())) {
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
