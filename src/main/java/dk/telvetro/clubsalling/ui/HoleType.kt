/*
 * States of one hole in a HolesConfiguration, with separate gift states.
 */
package dk.telvetro.clubsalling.ui

enum class HoleType {
	Empty,
	Filled,
	GiftDisabled,
	GiftEnabled,
}
