/*
 * MyProfileViewed event in the profile category with useNewCpEndpoint set; it adds no attributes.
 */
package dk.telvetro.clubsalling

class CSOpenMyProfile : CSEvent(name = "MyProfileViewed", category = "profile", useNewCpEndpoint = true)
