package dk.telvetro.clubsalling

/** One size an image is cut in on the CDN; it fits screens at least as wide as the cut. */
data class ImageResolution(val width: Int, val height: Int) {
    fun matches(screenWidth: Int, screenHeight: Int) = screenWidth >= width
}
