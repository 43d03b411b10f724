/*
 * Holds localized strings keyed by content key and then by lowercased locale code, and formats
 * them on lookup. getContentString picks the language, country or "uk" variant for
 * App.userLocale(). It then applies one plural choice taken from the args and substitutes
 * positional placeholders. HeimdalContentTypeAdapter fills data from JSON.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.App
import java.util.Locale
import java.util.regex.Matcher

class HeimdalContent {
    val data: MutableMap<String, MutableMap<String, String>> = mutableMapOf()

    fun getContentString(key: String, vararg args: Any): String {
        var k = key
        // An unknown key comes back unchanged as the key itself, with no placeholder substitution.
        if (!data.containsKey(k)) {
            return k
        }

        val userLocale = App.userLocale()
        // Both codes are lowercased because the adapter stores locale codes lowercased, so a
        // language of "DA" still matches "da".
        val countryCode = userLocale.country.lowercase(Locale.getDefault())
        val languageCode = userLocale.language.lowercase(Locale.getDefault())

        // Prefer the language, then the country, and fall back to "uk"
        val availableCountryKeys: MutableMap<String, String> = data[k]!!
        val rt = if (availableCountryKeys.containsKey(languageCode)) {
            languageCode
        } else if (data[k]!!.containsKey(countryCode)) {
            countryCode
        } else {
            "uk"
        }

        if (data.containsKey(k)) {
            // If the chosen code has no entry, including the "uk" fallback, the text becomes
            // empty.
            k = data.get(k)?.get(rt).orEmpty()
        }

        val matcher = pluralPattern.matcher(k)

        if (matcher.find()) {
            try {
                // The captured group's text after its fourth character is split on "|" into forms
                // for counts 0, 1, 2 and anything else. Quoting keeps "$" and "\" literal in
                // replaceAll.
                val list = matcher.group(1).substring(4).split("|").map { Matcher.quoteReplacement(it) }
                // The group's second character is read as the index into args of the count value.
                val count = args[matcher.group(1)[1].toString().toInt()]
                // Only the first match supplies the forms and count, but replaceAll applies the
                // chosen form to every match.
                k = when (count) {
                    0 -> matcher.replaceAll(list[0])
                    1 -> matcher.replaceAll(list[1])
                    2 -> matcher.replaceAll(list[2])
                    else -> matcher.replaceAll(list[3])
                }
            } catch (t: Throwable) {
                // Any failure here, such as too few forms or a bad index, leaves the plural marker
                // unreplaced.
                t.printStackTrace()
            }
        }

        args.forEachIndexed { index, it ->
            try {
                // Each argument replaces both placeholder styles for its index, so arg 0 fills
                // "$0" and "{0}".
                k = k.replace("$${index}", it.toString())
                k = k.replace("{${index}}", it.toString())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return k
    }

}
