/*
 * Wraps one XML parser and gathers in config the union of the changing-configuration flags of
 * every TypedArray it reads from. Each attribute getter delegates to VectorAttributes or to the
 * TypedArray, then ORs that array's changingConfigurations into config, so the mask only grows.
 * equals and hashCode compare the parser together with the current mask, so two wrappers over the
 * same parser differ once they have gathered different flags.
 */
package app.vector.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser
import x2.BrushValue
import x2.VectorAttributes

class AndroidVectorParser(initialXmlParser: XmlResourceParser) {
  val xmlParser: XmlPullParser = initialXmlParser

  /**
   * A bitmask that starts at 0 and only gains bits; e.g. flags 0x1 then 0x4 leave 5.
   */
  var config: Int = 0

  /**
   * Preserves setting the config change value for the given [AndroidVectorParser] resource.
   */
  fun getAttributeColorByName(
    typedArray: TypedArray,
    theme: Resources.Theme?,
    name: String?,
    resId: Int
  ): BrushValue? = VectorAttributes.getNamedColor(
    typedArray, xmlParser, theme, name, resId
  ).also { addChangingConfigs(typedArray.changingConfigurations) }

  /**
   * Preserves setting the config change value for the given [AndroidVectorParser] resource.
   */
  fun getAttributeFloatByName(
    typedArray: TypedArray,
    name: String?,
    resId: Int,
    defaultValue: Float
  ): Float = VectorAttributes.getNamedFloat(
    typedArray, xmlParser, name, resId, defaultValue
  ).also { addChangingConfigs(typedArray.changingConfigurations) }

  /**
   * Preserves setting the config change value for the given [AndroidVectorParser] resource.
   */
  fun getAttributeIntByName(
    typedArray: TypedArray,
    name: String?,
    resId: Int,
    defaultValue: Int
  ): Int = VectorAttributes.getNamedInt(
    typedArray, xmlParser, name, resId, defaultValue
  ).also { addChangingConfigs(typedArray.changingConfigurations) }

  /**
   * Preserves setting the config change value for the given [AndroidVectorParser] resource.
   */
  fun getAttributeStringByName(
    typedArray: TypedArray,
    resId: Int
  ): String? = typedArray.getString(resId).also { addChangingConfigs(typedArray.changingConfigurations) }

  /**
   * The returned array's flags are merged as soon as it is obtained, before any attribute is read
   * from it.
   */
  fun obtainAttributes(
    resources: Resources,
    theme: Resources.Theme?,
    set: AttributeSet?,
    attrs: IntArray?
  ): TypedArray = VectorAttributes.obtainAttributes(resources, theme, set, attrs).also {
    addChangingConfigs(it.changingConfigurations)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidVectorParser) return false

    if (xmlParser != other.xmlParser) return false
    return config == other.config
  }

  /**
   * Because this is an OR, repeated or overlapping flags change nothing.
   */
  fun addChangingConfigs(configs: Int) {
    config = config or configs
  }

  override fun hashCode(): Int {
    var result = xmlParser.hashCode()
    result = 31 * result + config
    return result
  }

  override fun toString(): String {
    return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
  }
}
