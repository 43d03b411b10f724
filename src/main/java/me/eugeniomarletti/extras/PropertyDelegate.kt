package me.eugeniomarletti.extras

import kotlin.reflect.KProperty

/** A property delegate that learns its property's name when the delegation is set up. */
interface PropertyDelegate {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any?

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?)
}
