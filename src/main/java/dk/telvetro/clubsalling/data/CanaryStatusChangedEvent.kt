/*
 * An empty class with no fields, so an instance carries no data.
 */
package dk.telvetro.clubsalling.data

class CanaryStatusChangedEvent {}
