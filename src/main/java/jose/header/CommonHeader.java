/*
 * Extends the base header with the key-related members: key set URL, embedded key, certificate
 * URL, two certificate thumbprints, certificate chain and key ID. The constructor passes the
 * shared members to Header and stores the rest. toJSONObject then assembles every member into the
 * map that Header.toString serializes.
 */
package jose.header;

import app.codec.Base64Encoder;
import app.codec.Base64String;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwk.Jwk;

public abstract class CommonHeader extends Header {
    private static final long serialVersionUID = 1;
    public final Jwk jwk;
    public final URI jwkSetURL;
    public final String keyID;
    public final Base64Encoder x509CertSHA256Thumbprint;
    public final Base64Encoder x509CertThumbprint;
    public final URI x509CertURL;
    public final List<Base64String> x509CertChain;

    public CommonHeader(Algorithm algorithm, HeaderType headerType, String str, Set<String> set, URI uri, Jwk jwk2, URI uri2, Base64Encoder thumbprint, Base64Encoder sha256Thumbprint, List<Base64String> list, String str2, Map<String, Object> map, Base64Encoder base64Encoder) {
        super(algorithm, headerType, str, set, map, base64Encoder);
        this.jwkSetURL = uri;
        this.jwk = jwk2;
        this.x509CertURL = uri2;
        this.x509CertThumbprint = thumbprint;
        this.x509CertSHA256Thumbprint = sha256Thumbprint;
        if (list != null) {
            // The chain is copied and wrapped as unmodifiable, so changes to the caller's list
            // after construction do not show; a null list stays null.
            this.x509CertChain = Collections.unmodifiableList(new ArrayList(list));
        } else {
            this.x509CertChain = null;
        }
        this.keyID = str2;
    }

    @Override
    public HashMap toJSONObject() {
        HashMap hashMap = new HashMap();
        // Custom parameters go in first, so any custom entry with a standard name such as "alg" or
        // "kid" is overwritten by the header's own value below.
        hashMap.putAll(this.customParams);
        hashMap.put("alg", this.algorithm.name);
        HeaderType headerType = this.type;
        if (headerType != null) {
            hashMap.put("typ", headerType.value);
        }
        String str = this.contentType;
        if (str != null) {
            hashMap.put("cty", str);
        }
        Set set = this.critical;
        // Null and empty critical sets are both left out, so an empty set and no set produce the
        // same JSON.
        if (set != null && !set.isEmpty()) {
            hashMap.put("crit", new ArrayList(this.critical));
        }
        URI uri = this.jwkSetURL;
        if (uri != null) {
            hashMap.put("jku", uri.toString());
        }
        Jwk jwk2 = this.jwk;
        if (jwk2 != null) {
            // The embedded key is nested as its own map rather than as text.
            hashMap.put("jwk", jwk2.toJSONObject());
        }
        URI uri2 = this.x509CertURL;
        if (uri2 != null) {
            hashMap.put("x5u", uri2.toString());
        }
        Base64String base64String = this.x509CertThumbprint;
        if (base64String != null) {
            hashMap.put("x5t", base64String.value);
        }
        Base64String base64String2 = this.x509CertSHA256Thumbprint;
        if (base64String2 != null) {
            hashMap.put("x5t#S256", base64String2.value);
        }
        List<Base64String> list = this.x509CertChain;
        if (list != null && !list.isEmpty()) {
            // Each certificate entry contributes its string value, in list order; an empty chain,
            // like a null one, adds no "x5c" member.
            ArrayList arrayList = new ArrayList(this.x509CertChain.size());
            for (Base64String base64String3 : this.x509CertChain) {
                arrayList.add(base64String3.value);
            }
            hashMap.put("x5c", arrayList);
        }
        String str2 = this.keyID;
        if (str2 != null) {
            // Every optional member follows the same rule: a null field adds no key, so the map
            // holds "alg" plus only what was set.
            hashMap.put("kid", str2);
        }
        return hashMap;
    }
}
