/*
 * Event "InfoCardViewed" in category "infocards", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSInfoCardViewEvent(id:String) : CSEvent("InfoCardViewed", "infocards", true) {
}
