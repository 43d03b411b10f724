/*
 * Matches {{PLURAL:...}} markers, lazily capturing the text up to the first closing braces.
 */
package dk.telvetro.clubsalling.data

import java.util.regex.Pattern

val pluralPattern: Pattern = Pattern.compile("\\{\\{PLURAL:(.*?)\\}\\}")
