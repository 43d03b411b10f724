// Stand-in for com.github.florent37:singledateandtimepicker's dialog: shows a SingleDateAndTimePicker
// with the chosen wheels in a bottom sheet or a plain dialog.
package com.github.florent37.singledateandtimepicker.dialog

import android.app.Dialog
import android.content.Context
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog

class SingleDateAndTimePickerDialog private constructor() {
    class Builder(private val context: Context) {
        private var bottomSheet = false
        private val settings = mutableListOf<SingleDateAndTimePicker.() -> Unit>()

        fun bottomSheet() = apply { bottomSheet = true }
        fun displayMinutes(display: Boolean) = apply { settings += { setDisplayMinutes(display) } }
        fun displayHours(display: Boolean) = apply { settings += { setDisplayHours(display) } }
        fun displayDays(display: Boolean) = apply { settings += { setDisplayDays(display) } }
        fun displayMonth(display: Boolean) = apply { settings += { setDisplayMonths(display) } }
        fun displayYears(display: Boolean) = apply { settings += { setDisplayYears(display) } }
        fun displayDaysOfMonth(display: Boolean) = apply { settings += { setDisplayDaysOfMonth(display) } }

        /**
         * Only shows the picker with the chosen wheels. The library's dialog also adds a title, an
         * OK button and a listener, so here the chosen date reaches no caller.
         */
        fun display() {
            val picker = SingleDateAndTimePicker(context).apply { settings.forEach { it() } }
            (if (bottomSheet) BottomSheetDialog(context) else Dialog(context)).apply {
                setContentView(picker)
                show()
            }
        }
    }
}
