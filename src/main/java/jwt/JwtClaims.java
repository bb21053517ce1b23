package jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import vo.Callback;
import vo.JsonMapper;

/**
 * JSON Web Token (JWT) claims set.
 */
public final class JwtClaims implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unmodifiable set of registered claim names.
     */
    public static final Set<String> registeredClaimNames;

    static {
        final Set<String> registeredClaimNamesSet = new HashSet<>();
        registeredClaimNamesSet.add("iss");
        registeredClaimNamesSet.add("sub");
        registeredClaimNamesSet.add("aud");
        registeredClaimNamesSet.add("exp");
        registeredClaimNamesSet.add("nbf");
        registeredClaimNamesSet.add("iat");
        registeredClaimNamesSet.add("jti");

        registeredClaimNames = Collections.unmodifiableSet(registeredClaimNamesSet);
    }

    /**
     * The JWT claims as a map.
     */
    public final LinkedHashMap claims;

    /**
     * Serializes the claims to a JSON string; dates become Unix timestamps
     * in seconds and a single audience is written as a plain string.
     */
    @Override
    public final String toString() {
        // This is a HashMap, so the JSON key order may differ from the claims' insertion order.
        final HashMap<String, Object> map = new HashMap<>();
        for (final Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) claims.entrySet()) {
            if (entry.getValue() instanceof Date) {
                // Integer division truncates milliseconds, e.g. 1500000000999 ms becomes
                // 1500000000.
                final Date date = (Date) entry.getValue();
                //Unix timestamp in seconds
                map.put(entry.getKey(), date.getTime() / 1000L);
            } else if ("aud".equals(entry.getKey())) {
                final Object audClaim = claims.get("aud");
                List<String> aud = null;
                // A string aud is handled first because getAudience throws on it; a malformed aud
                // becomes an empty list and is then dropped.
                if (audClaim instanceof String) {
                    aud = Collections.singletonList((String) audClaim);
                } else {
                    try {
                        aud = getAudience();
                    } catch (final ParseException e) {
                        aud = Collections.emptyList();
                    }
                }

                // Null or empty audiences are omitted; a one-element list is written as a plain
                // string, e.g. ["a"] becomes "a".
                if (aud != null && !aud.isEmpty()) {
                    if (aud.size() == 1) {
                        map.put("aud", aud.get(0));
                    } else {
                        final List<String> audienceList = new ArrayList<>();
                        audienceList.addAll(aud);
                        map.put("aud", audienceList);
                    }
                }
            } else if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        return JsonMapper.toJsonString(map, Callback.DEFAULT);
    }

    /**
     * Creates JWT claims set from JSON object map.
     *
     * @param jsonMap The JSON object map to copy.
     */
    public JwtClaims(final LinkedHashMap jsonMap) {

        // Shallow copy: later changes to jsonMap do not affect this map, but nested values are
        // shared; a null jsonMap throws.
        claims = new LinkedHashMap<>();
        claims.putAll(jsonMap);
    }

    /**
     * Not supported; always throws.
     */
    public JwtClaims() {
        throw null;
    }

    /**
     * Gets the audience (aud) claim.
     *
     * @return The audience value, {@code null} if not specified.
     *
     * @throws ParseException If the aud claim is not JSON array of
     *                        strings.
     */
    public final List getAudience() throws ParseException {

        final Object audClaim = claims.get("aud");

        if (audClaim == null) {
            return null;
        }

        final List audList;
        final int len;

        // A non-list aud, including a plain string, throws ParseException with error offset 0.
        try {
            audList = (List) claims.get("aud");
            len = audList.size();
        } catch (ClassCastException e) {
            throw new ParseException("The aud claim is not a list / JSON array", 0);
        }

        final String[] audArray = new String[len];

        for (int i = 0; i < len; i++) {

            try {
                // Null elements pass the cast and stay null in the result.
                audArray[i] = (String) audList.get(i);
            } catch (ClassCastException e) {
                throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
            }
        }

        // The result is unmodifiable and holds its own array, independent of the stored list.
        return Collections.unmodifiableList(Arrays.asList(audArray));
    }

    /**
     * Returns a hash code value for this object.
     *
     * @return The hash code value.
     */
    @Override
    public final int hashCode() {

        // Based only on the claims map; map equality ignores insertion order, so hashCode stays
        // consistent with equals.
        return Objects.hash(claims);
    }

    /**
     * Compares this object for equality to another.
     *
     * @param other The object to compare to.
     *
     * @return {@code true} if the objects are equal, {@code false} if
     * they are different.
     */
    @Override
    public final boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        if (! (other instanceof JwtClaims)) {
            return false;
        }

        final JwtClaims otherClaims = (JwtClaims) other;

        return Objects.equals(claims, otherClaims.claims);
    }
}
