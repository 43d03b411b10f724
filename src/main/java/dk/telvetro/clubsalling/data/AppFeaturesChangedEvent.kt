/*
 * Has no fields or methods, so only its type carries meaning.
 */
package dk.telvetro.clubsalling.data

class AppFeaturesChangedEvent
