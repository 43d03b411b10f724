/*
 * Declares an empty class whose instances carry no fields or behavior.
 */
package dk.telvetro.clubsalling.data

class DeveloperItemsDataChangedEvent {
}
