/*
 * Wraps a SPHINCS-256 public key parsed from a PublicKeyInfo, keeping the tree-digest identifier
 * and the key parameters. Both fields are transient: serialization writes only the encoded form,
 * and readObject re-parses it along the same path as the constructor, so both fields are rebuilt
 * together. Equality and hashing combine the digest identifier with the key bytes, and getEncoded
 * rebuilds the encoding from those fields.
 */
package security.keys

import arrays.ArrayUtil
import asn1.EncodableValue
import asn1.ObjectIdentifier
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.Key
import java.security.PublicKey
import java.util.Arrays
import keyfactory.PublicParamsFactory
import kotlin.jvm.internal.a0_2
import pqc.PqcIdentifiers
import pqc.SphincsKeyParams
import sphincs.SphincsPublicParams
import x509.AlgorithmId
import x509.PublicKeyInfo

class SphincsPublicKey: PublicKey, Key
{
    constructor(keyInfo: PublicKeyInfo)
    {
        this.params = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).treeDigest.algorithm
        val key = PublicParamsFactory.create(keyInfo)

        // The cast throws ClassCastException if the factory returns parameters of another scheme.
        keyData = key as SphincsPublicParams
    }

    @Transient var params: ObjectIdentifier
        get() {
            return field
        }
    @Transient var keyData: SphincsPublicParams? = null

    companion object
    {
        private const val serialVersionUID = 1L
    }


    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream)
    {
        stream.defaultReadObject();
        val encoded = stream.readObject() as ByteArray
        val info = PublicKeyInfo.getInstance(encoded)

        this.params = SphincsKeyParams.getInstance(info.algorithmId.parameters).treeDigest.algorithm
        val key = PublicParamsFactory.create(info)

        this.keyData = key as SphincsPublicParams
    }

    @Throws(IOException::class)
    private fun writeObject(stream : ObjectOutputStream)
    {
        stream.defaultWriteObject();
        stream.writeObject(this.encoded)
    }

    override fun equals(obj: Any?): Boolean
    {
        if (obj === this) {
            return true
        }
        return if (obj is SphincsPublicKey)
        {
            (this.params.matches(obj.params)
                    && Arrays.equals(ArrayUtil.copy(this.keyData!!.keyBytes), ArrayUtil.copy(obj.keyData!!.keyBytes)));
        }
        else
            false;

    }

    override fun getAlgorithm(): String
    {
        return "SPHINCS-256"
    }

    override fun getEncoded(): ByteArray?
    {
        try
        {
            val keySpec: EncodableValue
            // an explicit digest name means the parameters encode themselves
            if (this.keyData!!.digest as String? != null)
            {
                keySpec = a0_2.r(this.keyData);
            }
            else
            {
                val _algorithmIdentifier = AlgorithmId(PqcIdentifiers.SPHINCS_256, SphincsKeyParams(AlgorithmId(this.params)));
                keySpec = PublicKeyInfo(_algorithmIdentifier, ArrayUtil.copy(this.keyData!!.keyBytes));
            }
            return keySpec.encoded
        }
        catch(e: IOException)
        {
            // An encoding failure returns null rather than throwing.
            return null
        }
    }

    override fun getFormat(): String
    {
        return "X.509"
    }

    override fun hashCode(): Int
    {
        // Matches equals: equal keys share the digest identifier and the key bytes, so they hash
        // alike.
        return this.params.hashCode() + 37 * ArrayUtil.hash(ArrayUtil.copy(this.keyData!!.keyBytes))
    }
}
