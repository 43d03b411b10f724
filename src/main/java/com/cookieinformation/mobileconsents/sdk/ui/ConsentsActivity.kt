// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.sdk.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItemOption

/** The privacy popup: the solution's items with switches (required ones fixed on), Accept all and Accept selected. */
class ConsentsActivity : Activity() {
    /**
     * Keyed by item id in display order, with required items first. Both accept buttons build
     * their options from it.
     */
    private val switches = LinkedHashMap<String, CompoundButton>()
    /**
     * The pending popup taken in onCreate, so choose and onDestroy complete the same deferred.
     */
    private var popup: ConsentsUISDK.Popup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a pending popup the activity finishes at once and builds nothing.
        val popup = ConsentsUISDK.popup?.also { popup = it } ?: return finish()
        setContentView(R.layout.activity_consents)
        findViewById<TextView>(R.id.privacy_policy_title)!!.text = popup.solution.title
        findViewById<TextView>(R.id.consents_description)!!.text = popup.solution.description
        val list = findViewById<LinearLayout>(R.id.consent_list)!!
        // groupBy keys on required; reverse order puts true before false, so the required group
        // and its header come first.
        popup.solution.items.groupBy { it.required }.toSortedMap(reverseOrder()).forEach { (required, items) ->
            list.addView(TextView(this).apply {
                setText(if (required) R.string.required_consents_header else R.string.optional_consents_header)
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, resources.getDimensionPixelSize(R.dimen.padding_medium), 0, 0)
            })
            items.forEach { item ->
                val row = layoutInflater.inflate(R.layout.single_consent, list, false)
                // The title is bold; the description follows on the next line in plain text.
                row.findViewById<TextView>(R.id.consent_title)!!.text = SpannableStringBuilder(item.title)
                    .apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }.append("\n").append(item.description)
                // The switches share one view id, so their state is kept by item id (onSaveInstanceState), not by the views.
                switches[item.id] = row.findViewById<CompoundButton>(R.id.consent_state)!!.apply {
                    // A required item is always on. Otherwise the value from onSaveInstanceState
                    // wins, then the user's earlier saved choice.
                    isChecked = required || (savedInstanceState?.getBoolean(item.id) ?: popup.saved.any { it.id == item.id && it.accepted })
                    isEnabled = !required
                    isSaveEnabled = false
                }
                list.addView(row)
            }
        }
    }

    /**
     * Accepts every listed item, whatever the switches show.
     */
    fun onAcceptAll(view: View) = choose(switches.keys.map { ConsentItemOption(it, true) })

    fun onAcceptSelected(view: View) = choose(switches.map { (id, state) -> ConsentItemOption(id, state.isChecked) })

    /**
     * The choice is completed before finish. A CompletableDeferred completes only once, so the
     * later complete(null) in onDestroy then has no effect.
     */
    private fun choose(options: List<ConsentItemOption>) {
        popup?.choice?.complete(options)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under each item id, which is the key onCreate reads back for the switch state.
        switches.forEach { (id, state) -> outState.putBoolean(id, state.isChecked) }
    }

    override fun onDestroy() {
        // Runs only when the activity is really closing, not on a configuration change. Closing
        // without a choice completes null, which showPrivacyPopup reports as a failure.
        if (isFinishing) popup?.choice?.complete(null)
        super.onDestroy()
    }
}
