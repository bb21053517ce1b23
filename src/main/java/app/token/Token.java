/*
 * A value holder for one token string, whose equality, hash and string form depend only on that
 * string; a null token is allowed and equals another Token whose token is null.
 */
package app.token;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class Token {
    public final String token;

    @KeepForSdk
    public Token(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof also rejects null, and because the class is final no subclass can break
        // symmetry.
        if (!(o instanceof Token)) {
            return false;
        }
        Token p = (Token) o;
        return Objects.equal(this.token, p.token);
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal tokens always hash alike.
        return Objects.hashCode(token);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
