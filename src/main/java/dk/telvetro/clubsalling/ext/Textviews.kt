/*
 * Adds underlining to a TextView while keeping its existing paint flags, and gives a
 * MaterialEditText black colors with its floating label always raised.
 */
package dk.telvetro.clubsalling.ext

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.rengwuxian.materialedittext.MaterialEditText

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun MaterialEditText.applyWhiteTheme() {
    val black = Color.BLACK
    setBaseColor(black)
    setMetTextColor(black)
    setPrimaryColor(black)
    setFloatingLabelFraction(1f) // keeps the floating label shown
}
