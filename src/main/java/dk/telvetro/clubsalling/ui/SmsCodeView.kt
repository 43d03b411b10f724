/*
 * Shows a four-character SMS code in four digit boxes and marks the box for the next digit as
 * selected. Digits arrive one at a time or all together. Every change to the code redraws the
 * boxes, and reaching exactly four characters fires onSmsCodeCompleted in a coroutine on SGUI.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.databinding.ComponentSmscodeViewBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SmsCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ComponentSmscodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun reset() {
        code = ""
    }

    fun addDigit(digit: Char) {
        // A digit added after the code is full is ignored.
        if (code.length < codeLength) {
            code += digit
            triggerCompletion()
        }
    }

    fun addDigits(chars: String) {
        // The whole code is replaced without a length check. Only exactly four characters fire
        // completion, and characters after the fourth are not shown.
        code = chars
        triggerCompletion()
    }

    private fun triggerCompletion() {
        if (code.length == codeLength) {
            GlobalScope.launch(SGUI) {
                onSmsCodeCompleted(code)
            }
        }
    }

    /**
     * Setting the code directly redraws the boxes but never fires completion.
     */
    var code: String = ""
        set(value) {
            field = value
            render()
        }

    private fun render() {
        // The selected box is the one after the last character. With two characters the index is
        // 3, so box 3 is selected. With four, the index is 5 and no box is selected.
        val index = code.length + 1

        binding.textDigit1.isSelected = index == 1
        binding.textDigit2.isSelected = index == 2
        binding.textDigit3.isSelected = index == 3
        binding.textDigit4.isSelected = index == 4

        binding.textDigit1.text = if (code.isNotBlank()) code[0].toString() else ""
        binding.textDigit2.text = if (code.length > 1) code[1].toString() else ""
        binding.textDigit3.text = if (code.length > 2) code[2].toString() else ""
        binding.textDigit4.text = if (code.length > 3) code[3].toString() else ""
    }

    private val codeLength: Int = 4

    var onSmsCodeCompleted: (String) -> Unit = { }
}
