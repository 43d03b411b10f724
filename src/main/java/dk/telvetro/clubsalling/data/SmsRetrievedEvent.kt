/*
 * Wraps a received SMS text; loginCode rescans it on each read and returns the first four digits
 * in a row, or null.
 */
package dk.telvetro.clubsalling.data

import java.util.regex.Pattern

class SmsRetrievedEvent (val sms:String){
    val loginCode:String?
        get(){
            // The pattern is unanchored, so "12345" yields "1234".
            val p = Pattern.compile("\\d\\d\\d\\d")
            val m = p.matcher(sms)
            val found = m.find()
            return if(found) {
                m.group(0)
            }else null
        }
}
