/*
 * Gson deserializer that reads only the "layout" object of the input JSON and copies each of its
 * entries into the layout map as a string; other keys are ignored, so link and logicalName stay
 * null.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class HeimdalMetaContentTypeAdapter : JsonDeserializer<HeimdalMetaContent> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): HeimdalMetaContent {
        val heimdalMetaContent = HeimdalMetaContent()
        try {
            if (jsonElement.isJsonObject) {
                jsonElement.asJsonObject.entrySet().forEach {
                    if(it.value.isJsonObject && it.key == "layout") {
                        for ((key, jsonElement) in it.value.asJsonObject.entrySet()) {
                            heimdalMetaContent.layout[key] = jsonElement.asString
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // A failure such as a nested-object layout value is only printed, and entries copied
            // before it stay in the returned result.
            throwable.printStackTrace()
        }
        return heimdalMetaContent
    }
}
