/*
 * Event "brandsConditionsScreenOpening" in category "brands", with no extra attributes.
 */
package dk.telvetro.clubsalling

class CSBrandsConditionsScreenOpenedEvent : CSEvent("brandsConditionsScreenOpening", "brands")
