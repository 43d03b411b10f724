/*
 * Converts between a list of strings and a single comma-joined string.
 */
@file:JvmName("CollectionsKt")

package dk.telvetro.clubsalling.ext

import java.util.StringTokenizer

/**********************************
 * Kotlin Extension Methods
 ***********************************/

fun List<String>.toCommaSeparatedString(): String {
    // A comma is added only once the result is non-empty, so ["", "a"] gives "a".
    var result = ""

    forEach {
        if (result.isNotEmpty())
            result += ","

        result += it
    }

    return result
}

fun String.fromCommaSeparatedStringToCollection(): List<String> {
    val result = mutableListOf<String>()

    // The tokenizer drops empty tokens, so "a,,b" gives [a, b].
    val st = StringTokenizer(this, ",", false)
    while (st.hasMoreTokens()) {
        val tag = st.nextToken()
        result.add(tag)
    }

    return result
}
