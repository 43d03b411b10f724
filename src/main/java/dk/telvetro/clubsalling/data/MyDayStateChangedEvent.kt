/*
 * Carries no data, so a receiver can tell it apart only by its type.
 */
package dk.telvetro.clubsalling.data

class MyDayStateChangedEvent
