// Stand-in for com.yarolegovich:discrete-scrollview's transform package: the item transformer
// interface and the pivot helper.
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}

class Pivot private constructor(private val axisX: Boolean) {
    /** Puts the pivot on the middle of the view along this axis. */
    fun setOn(view: View) {
        if (axisX) view.pivotX = view.width * 0.5f else view.pivotY = view.height * 0.5f
    }

    enum class X { CENTER; fun create() = Pivot(true) }
    enum class Y { CENTER; fun create() = Pivot(false) }
}
