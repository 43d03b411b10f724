/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package dk.telvetro.clubsalling.data

class QuitAllScreensEvent
