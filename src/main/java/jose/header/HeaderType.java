/*
 * Holds a header type string as a serializable value that compares without regard to case.
 */
package jose.header;

import java.io.Serializable;

public final class HeaderType implements Serializable {
    private static final long serialVersionUID = 1;
    public final String value;

    static {
        new HeaderType("JOSE");
        new HeaderType("JOSE+JSON");
        new HeaderType("JWT");
    }

    public HeaderType(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof HeaderType) && this.value.equalsIgnoreCase(((HeaderType) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Lowercasing keeps the hash consistent with the case-insensitive equals: "JWT" and "jwt"
        // are equal and hash alike.
        return this.value.toLowerCase().hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
