/*
 * Named groups of test and development actions, each with a display title.
 */
package dk.telvetro.clubsalling

enum class TestSection(val title: String) {
    Testing("Test Actions"),
    Support("Development Support")
}
