/*
 * Lists three gender choices and maps each to a short one-letter code or a longer word.
 */
package dk.telvetro.clubsalling.data

enum class SelectedGender {
    Male,
    Female,
    Undefined;

    fun toIDPQueryParam():String {
        return when(this){
            Male -> "m"
            Female -> "f"
            else -> "u"
        }
    }

    fun toSwrveValue():String {
        return when(this){
            Male -> "male"
            Female -> "female"
            else -> "other"
        }
    }
}
