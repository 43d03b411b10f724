/*
 * Converts a JSON object into a HeimdalImageContent for Gson, keeping only members whose value is
 * an object: each becomes an images entry under its key, and a primitive "name" inside it sets
 * that entry's name.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class HeimdalImageContentTypeAdapter : JsonDeserializer<HeimdalImageContent> {

    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): HeimdalImageContent {
        val content = HeimdalImageContent()
        try {
            if (jsonElement.isJsonObject) {
                val baseObj = jsonElement.asJsonObject

                // For {"hero":{"name":"a.png","w":3},"x":5} only images["hero"] is created, named
                // "a.png".
                for (entry in baseObj.entrySet()) {
                    if (entry.value.isJsonObject) {
                        if (!content.images.containsKey(entry.key)) {
                            content.images[entry.key] = HeimdalImage()
                        }
                        for (imgPropE in entry.value.asJsonObject.entrySet()) {
                            if (imgPropE.key == "name" && imgPropE.value.isJsonPrimitive) {
                                content.images[entry.key]!!.name = imgPropE.value.asString
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Errors are only printed, so the result holds whatever was filled before the failure.
            t.printStackTrace()
        }
        return content
    }
}
