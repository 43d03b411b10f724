/*
 * Header row item whose text is the card name, or empty when null.
 */
package screens.storebox.widgets

import dk.telvetro.clubsalling.data.CPAttachedCard

class CPAttachedCardHeader(val header: String?): CPAttachedCard(header ?: "", header ?: "")
