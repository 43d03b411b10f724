/*
 * Event "brandsScreenOpening" in category "brands", with no extra attributes at all.
 */
package dk.telvetro.clubsalling

class CSBrandsScreenOpenedEvent : CSEvent("brandsScreenOpening", "brands")
