/*
 * Holds a brand's loyalty state: display content, dates, a points count and the threshold a gift
 * needs. Computed flags compare points with threshold, and equality rests on id alone while
 * toString prints every field.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalBrandInfo (
   var id: String = "",
   var virtual: Boolean = false,
   var refId: String = "",
   var brandName: String = "",
   var categoryName: String = "",
   var textContent: HeimdalContent = HeimdalContent(),
   var imageContent: HeimdalImageContent = HeimdalImageContent(),
   var status: String = "",
   var logicalName: String = "",
   var startDate: Date = Date(),
   var endDate: Date = Date(),
   var threshold: Int = 0,
   var points: Int = 0,
   var lastReceipt: Date = Date(),
   var sortOrder: Int = 0,
) {
   val isActivePurchase: Boolean
      get() = points > 0

   /**
    * This counts equality as ready, unlike isAvailable: points 10 and threshold 10 give true here
    * but false there.
    */
   val isGiftReady: Boolean
      get() = points >= threshold

   val actualId: String
      get() = if (virtual) refId else id

   val isAvailable get() = try { (points / threshold.toFloat()) > 1 } catch (t: Throwable) { false }
   /**
    * True when points divided by threshold is positive and not whole: points 15 and threshold 10
    * give 1.5, so true, while points 20 give 2.0, so false.
    */
   val isEarning get() = try { (points / threshold.toFloat()).toDouble().let { it > 0 && it % 1 != 0.0 } } catch (t: Throwable) { false }

   /**
    * Compares id only, so copies that differ in points or content are equal and collapse into one
    * entry in sets and map keys; hashCode keeps the same rule.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as HeimdalBrandInfo

      if (id != other.id) return false

      return true
   }

   override fun hashCode(): Int {
      return id.hashCode()
   }

   override fun toString(): String {
      return "HeimdalBrandInfo(" +
            "id=$id, " +
            "virtual=$virtual, " +
            "refId=$refId, " +
            "brandName=$brandName, " +
            "categoryName=$categoryName, " +
            "textContent=$textContent, " +
            "imageContent=$imageContent, " +
            "status=$status, " +
            "logicalName=$logicalName, " +
            "startDate=$startDate, " +
            "endDate=$endDate, " +
            "threshold=$threshold, " +
            "points=$points, " +
            "lastReceipt=$lastReceipt, " +
            "sortOrder=$sortOrder" +
            ")"
   }
}
