package dk.telvetro.clubsalling.util

object StringUtils {
    fun random(count: Int) : String {

        // Builds a string of count characters picked from ALLOWED_RANDOW
        val builder = StringBuilder(count)
        for (i in count downTo 1) {
            builder.appendCodePoint(ALLOWED_RANDOW[RANDOM.nextInt(ALLOWED_RANDOW.length)].toInt())
        }

        return builder.toString()
    }
}
