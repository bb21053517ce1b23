/*
 * Base for the JOSE header objects in this package. It holds the members shared by every header:
 * algorithm, type, content type, critical names, custom parameters and an optional encoded form.
 * parse picks the algorithm object from a header JSON object. Subclasses supply toJSONObject,
 * toString turns that map into JSON text, and getParsedBase64URL falls back to encoding that text
 * when no encoded form was stored. Fields are final and the collections are copied into
 * unmodifiable wrappers at construction, so an instance does not change after it is built.
 */
package jose.header;

import app.codec.Base64Charsets;
import app.codec.Base64Encoder;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import json.JsonObject;
import json.JsonStyle;

import interests.InterestResources;

public abstract class Header implements Serializable {
    /**
     * Shared, unmodifiable empty map given to every header built with a null custom-parameter map.
     * This keeps customParams non-null, so getCustomParameter can look up keys without a null
     * check.
     */
    public static final Map<String, Object> EMPTY_PARAMS = Collections.unmodifiableMap(new HashMap());
    private static final long serialVersionUID = 1;
    public final Algorithm algorithm;
    public final Set<String> critical;
    public final Map<String, Object> customParams;
    /**
     * Encoded form supplied at construction. It may be null, in which case getParsedBase64URL
     * rebuilds one from toString.
     */
    public final Base64Encoder parsedBase64URL;
    public final HeaderType type;
    public final String contentType;

    /**
     * Only the algorithm is required: a null algorithm skips every assignment and reaches the
     * IllegalArgumentException below. The type, content type and encoded form are stored as given,
     * null included.
     */
    public Header(Algorithm algorithm, HeaderType headerType, String str, Set<String> set, Map<String, Object> map, Base64Encoder base64Encoder) {
        if (algorithm != null) {
            this.algorithm = algorithm;
            this.type = headerType;
            this.contentType = str;
            if (set != null) {
                // Copying before wrapping means later changes to the caller's set do not reach
                // this header, and the wrapper rejects changes made through the field. A null set
                // stays null rather than becoming empty.
                this.critical = Collections.unmodifiableSet(new HashSet(set));
            } else {
                this.critical = null;
            }
            if (map != null) {
                this.customParams = Collections.unmodifiableMap(new HashMap(map));
            } else {
                // A null map becomes the shared empty map; a non-null map is copied and wrapped
                // the same way as the critical set.
                this.customParams = EMPTY_PARAMS;
            }
            this.parsedBase64URL = base64Encoder;
            return;
        }
        // The message names the "alg" parameter, since the algorithm is the one constructor
        // argument that may not be null.
        throw new IllegalArgumentException("The algorithm \"alg\" header parameter must not be null");
    }

    /**
     * Chooses the algorithm object for a header JSON object. The "alg" member is read as a String:
     * an absent value is an error, "none" maps to the shared NONE instance, and any other name is
     * resolved in one of two families depending on whether the object has an "enc" key. Within a
     * family the name is compared against each registered constant in turn and the first equal one
     * is returned. A name matching none of them still succeeds, as a new instance carrying that
     * name.
     */
    public static Algorithm parse(JsonObject jsonObject) throws ParseException {
        String str = (String) InterestResources.getTypedMember(jsonObject, "alg", String.class);
        // Thrown whenever the typed lookup yields null, with error offset 0.
        if (str == null) {
            throw new ParseException("Missing \"alg\" in header JSON object", 0);
        } else if (str.equals(Algorithm.NONE.name)) {
            return Algorithm.NONE;
        } else {
            // Only the presence of the "enc" key decides the family; its value is not read here.
            // For example, an object with "alg" set to "xyz" and any "enc" takes this branch and,
            // if "xyz" matches no constant, returns new EncryptionAlgorithm("xyz").
            if (jsonObject.containsKey("enc")) {
                EncryptionAlgorithm encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_1;
                // The 23 encryption-family constants are tried in order from REGISTERED_1 to
                // REGISTERED_23. Each mismatch reassigns the variable to the next candidate, so on
                // a match the variable already holds the constant to return.
                if (!str.equals(encryptionAlgorithm.name)) {
                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_2;
                    if (!str.equals(encryptionAlgorithm.name)) {
                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_3;
                        if (!str.equals(encryptionAlgorithm.name)) {
                            encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_4;
                            if (!str.equals(encryptionAlgorithm.name)) {
                                encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_5;
                                if (!str.equals(encryptionAlgorithm.name)) {
                                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_6;
                                    if (!str.equals(encryptionAlgorithm.name)) {
                                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_7;
                                        if (!str.equals(encryptionAlgorithm.name)) {
                                            encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_8;
                                            if (!str.equals(encryptionAlgorithm.name)) {
                                                encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_9;
                                                if (!str.equals(encryptionAlgorithm.name)) {
                                                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_10;
                                                    if (!str.equals(encryptionAlgorithm.name)) {
                                                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_11;
                                                        if (!str.equals(encryptionAlgorithm.name)) {
                                                            encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_12;
                                                            if (!str.equals(encryptionAlgorithm.name)) {
                                                                encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_13;
                                                                if (!str.equals(encryptionAlgorithm.name)) {
                                                                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_14;
                                                                    if (!str.equals(encryptionAlgorithm.name)) {
                                                                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_15;
                                                                        if (!str.equals(encryptionAlgorithm.name)) {
                                                                            encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_16;
                                                                            if (!str.equals(encryptionAlgorithm.name)) {
                                                                                encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_17;
                                                                                if (!str.equals(encryptionAlgorithm.name)) {
                                                                                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_18;
                                                                                    if (!str.equals(encryptionAlgorithm.name)) {
                                                                                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_19;
                                                                                        if (!str.equals(encryptionAlgorithm.name)) {
                                                                                            encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_20;
                                                                                            if (!str.equals(encryptionAlgorithm.name)) {
                                                                                                encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_21;
                                                                                                if (!str.equals(encryptionAlgorithm.name)) {
                                                                                                    encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_22;
                                                                                                    if (!str.equals(encryptionAlgorithm.name)) {
                                                                                                        encryptionAlgorithm = EncryptionAlgorithm.REGISTERED_23;
                                                                                                        if (!str.equals(encryptionAlgorithm.name)) {
                                                                                                            // Reached only after all 23 comparisons fail. The
                                                                                                            // name is kept exactly as read, so matching is
                                                                                                            // case-sensitive and an unknown name is not
                                                                                                            // rejected.
                                                                                                            encryptionAlgorithm = new EncryptionAlgorithm(str);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Returns from inside the "enc" branch, so the comparisons below run only for
                // headers without an "enc" key.
                return encryptionAlgorithm;
            }
            // The same cascade for the other family runs over 14 constants, REGISTERED_1 to
            // REGISTERED_14, and ends in a new ModelType when none match.
            ModelType modelType = ModelType.REGISTERED_1;
            if (!str.equals(modelType.name)) {
                modelType = ModelType.REGISTERED_2;
                if (!str.equals(modelType.name)) {
                    modelType = ModelType.REGISTERED_3;
                    if (!str.equals(modelType.name)) {
                        modelType = ModelType.REGISTERED_4;
                        if (!str.equals(modelType.name)) {
                            modelType = ModelType.REGISTERED_5;
                            if (!str.equals(modelType.name)) {
                                modelType = ModelType.REGISTERED_6;
                                if (!str.equals(modelType.name)) {
                                    modelType = ModelType.REGISTERED_7;
                                    if (!str.equals(modelType.name)) {
                                        modelType = ModelType.REGISTERED_8;
                                        if (!str.equals(modelType.name)) {
                                            modelType = ModelType.REGISTERED_9;
                                            if (!str.equals(modelType.name)) {
                                                modelType = ModelType.REGISTERED_10;
                                                if (!str.equals(modelType.name)) {
                                                    modelType = ModelType.REGISTERED_11;
                                                    if (!str.equals(modelType.name)) {
                                                        modelType = ModelType.REGISTERED_12;
                                                        if (!str.equals(modelType.name)) {
                                                            modelType = ModelType.REGISTERED_13;
                                                            if (!str.equals(modelType.name)) {
                                                                modelType = ModelType.REGISTERED_14;
                                                                if (!str.equals(modelType.name)) {
                                                                    // Like the encryption case, an unmatched name
                                                                    // becomes a fresh instance rather than an error.
                                                                    modelType = new ModelType(str);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return modelType;
        }
    }

    /**
     * Reads from the copied map and returns null both for an absent key and for a key stored with
     * a null value.
     */
    public final Object getCustomParameter(String str) {
        return this.customParams.get(str);
    }

    /**
     * The stored encoded form wins; otherwise the JSON from toString is encoded as UTF-8 bytes.
     * The fallback is not stored, so each call serializes and encodes again.
     */
    public final Base64Encoder getParsedBase64URL() {
        Base64Encoder base64Encoder = this.parsedBase64URL;
        if (base64Encoder == null) {
            return Base64Encoder.encode(toString().getBytes(Base64Charsets.UTF_8));
        }
        return base64Encoder;
    }

    /**
     * Subclasses build the header's members as a fresh map; toString and the getParsedBase64URL
     * fallback both depend on it.
     */
    public abstract HashMap toJSONObject();

    /**
     * Final, so subclasses shape the text only through toJSONObject; serialization uses the
     * default JSON style.
     */
    @Override
    public final String toString() {
        HashMap hashMap = toJSONObject();
        int i = JsonObject.DEFAULT_FLAGS;
        return JsonObject.toJSONString(hashMap, JsonStyle.DEFAULT);
    }
}
