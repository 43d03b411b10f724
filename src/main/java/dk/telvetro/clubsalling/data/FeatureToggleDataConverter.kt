/*
 * Stores FeatureToggleData in an ObjectBox string column, with title and message joined by a pipe.
 */
package dk.telvetro.clubsalling.data

import io.objectbox.converter.PropertyConverter

class FeatureToggleDataConverter : PropertyConverter<FeatureToggleData, String> {

    override fun convertToEntityProperty(databaseValue: String?): FeatureToggleData? {
        return if (databaseValue != null) {
            databaseValue.split("|").let {
                // A null field is written as the text null, so that text is read back as null, and
                // a missing part also becomes null.
                FeatureToggleData(it.getOrNull(0)?.takeIf { s -> s != "null" }, it.getOrNull(1)?.takeIf { s -> s != "null" })
            }
        } else null
    }

    override fun convertToDatabaseValue(entityProperty: FeatureToggleData?): String? {
        return if (entityProperty != null) {
            "${entityProperty.title}|${entityProperty.message}"
        } else null
    }

}
