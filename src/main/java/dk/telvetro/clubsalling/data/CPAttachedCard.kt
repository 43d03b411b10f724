/*
 * Models a saved payment card, showing its masked number in groups and checking expiry against
 * SallingClock, taking the month as 1-based and the year as two digits.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName
import dk.telvetro.clubsalling.ext.endOfMonth
import dk.telvetro.clubsalling.util.SallingClock
import java.util.Calendar

open class CPAttachedCard(
    var id: String,
    var name: String,
    @SerializedName("cardNumber")
    var _pan: String = "",
    var expiryMonth: Int = 0,
    var expiryYear: Int = 0,
    var cardTypeId: Int = 0,
    var cardHolderName: String = "",
    var blacklisted: Boolean = false,
){
    /**
     * Each X becomes a bullet and a space follows every four characters, so "1234XXXX" shows as
     * "1234 ●●●● ".
     */
    val cardNumber: String get() = ".{4}".toRegex().replace(_pan.replace("X", "●")) { "${it.value} " }

    fun expiresSoon(): Boolean {
        val cal = Calendar.getInstance()
        cal.time = SallingClock.now()
        // Day 1 is set before the month so that setting February on the 31st cannot roll over into
        // March.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, expiryMonth - 1)
        // A stored year of 27 becomes 2027.
        cal.set(Calendar.YEAR, 2000 + expiryYear)
        val expDate = cal.time
        return expDate.endOfMonth().time - SallingClock.now().time < 3024000000//expire if less than 35 days from now
    }
    fun isExpired(): Boolean {
        val cal = Calendar.getInstance()
        cal.time = SallingClock.now()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, expiryMonth - 1)
        cal.set(Calendar.YEAR, 2000 + expiryYear)
        val expDate = cal.time
        return SallingClock.now().time > expDate.endOfMonth().time
    }
}
