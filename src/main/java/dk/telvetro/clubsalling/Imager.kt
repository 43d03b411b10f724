/*
 * Holds one shared ImageCut per screen element, each listing the sizes its images exist in. The
 * order of each list matters, because the first entry is used whenever no entry matches the
 * display.
 */
package dk.telvetro.clubsalling

object Imager {
    val myDayBackground = ImageCut(listOf(ImageResolution(840, 735)))
    val myDayAllPeriodBackground = ImageCut(listOf(ImageResolution(1005, 660)))
    /**
     * With two entries, a display that matches neither falls back to 1029 by 900.
     */
    val infoCardBackground = ImageCut(listOf(ImageResolution(1029, 900), ImageResolution(490, 525)))
    val sallingStore = ImageCut(listOf(ImageResolution(1142, 1142)))
    val benefitCard = ImageCut(listOf(ImageResolution(840, 735)))
    val benefitLogo = ImageCut(listOf(ImageResolution(70, 70)))
    /**
     * The five sizes run largest first, so a display that matches none of them loads the 1440 by
     * 922 file.
     */
    val genericBrandMainScreenCardBg = ImageCut(listOf(ImageResolution(1440, 922), ImageResolution(1080, 691), ImageResolution(720, 461), ImageResolution(540, 346), ImageResolution(480, 307)))
    val genericBrandsListHeaderLogoImage = ImageCut(listOf(ImageResolution(280, 280)))
    val brandLogoImage = ImageCut(listOf(ImageResolution(366, 96)))
    val surpriseLogoImage = ImageCut(listOf(ImageResolution(240, 240)))
    val surpriseBackgroundImage = ImageCut(listOf(ImageResolution(840, 735)))
    val surpriseBackgroundFrontCardImage = ImageCut(listOf(ImageResolution(840, 735)))
    val eventCardImage = ImageCut(listOf(ImageResolution(840, 735)))
    val brandCardImage =  ImageCut(listOf(ImageResolution(840, 735)))
}
