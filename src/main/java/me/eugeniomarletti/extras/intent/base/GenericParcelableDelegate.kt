package me.eugeniomarletti.extras.intent.base

import android.content.Intent
import android.os.Parcelable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import me.eugeniomarletti.extras.PropertyDelegate

/**
 * [Intent] extra delegate for generic objects
 *
 * @property explicitName value of "key" to use to get/set this extra on the [Intent], takes priority over [customPrefix]
 * @property customPrefix prefix to concatenate to the property name to get the "key" of the extra
 * @property typeReader function that receives as parameter the value of the extra as [Parcelable] and returns its actual type
 * @property typeWriter function that receives as parameter the value of the extra coming from the actual type and converts it to [Parcelable]
 */
class GenericParcelableDelegate internal constructor(
  private val explicitName: String?,
  private val customPrefix: String?,
  private val typeReader: (Parcelable?) -> Any?,
  private val typeWriter: (Any) -> Parcelable
) : PropertyDelegate {

  /**
   * Set once in provideDelegate; reading or writing before delegation runs throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var name: String

  override fun provideDelegate(thisRef: Any?, property: KProperty<*>) = apply {
      // explicitName wins outright. Otherwise the prefix, or the owner class's canonical name, is
      // joined as "prefix::property", e.g. "Foo::bar". With neither (no class owner, no canonical
      // name), the bare property name is used.
      name =  explicitName ?: (customPrefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName
          )?.let { "$it::${property.name}" } ?: property.name
  }

  /**
   * thisRef must be an Intent. A missing extra reaches typeReader as null.
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
    typeReader((thisRef as Intent).getParcelableExtra(name))

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    // Null is never written, so assigning null keeps any earlier extra under this key.
    if (value != null) {
      (thisRef as Intent).putExtra(name, typeWriter(value))
    }
  }
}
