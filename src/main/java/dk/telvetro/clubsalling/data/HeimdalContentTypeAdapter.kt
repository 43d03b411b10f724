/*
 * Turns a JSON object of key to {locale: text} into HeimdalContent. Values that aren't objects,
 * and texts that aren't primitives, are skipped. Locale codes are lowercased to match
 * getContentString's lookups. A failure is logged and the partly filled result is still returned.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class HeimdalContentTypeAdapter : JsonDeserializer<HeimdalContent> {

    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): HeimdalContent {
        val result = HeimdalContent()

        try {
            if (jsonElement.isJsonObject) {
                for(entry in jsonElement.asJsonObject.entrySet()) {
                    if (entry.value.isJsonObject) {
                        if (!result.data.containsKey(entry.key)) {
                            result.data[entry.key] = mutableMapOf()
                        }
                        for (textContent in entry.value.asJsonObject.entrySet()) {
                            if (textContent.value.isJsonPrimitive) {
                                // Codes differing only in case, like "EN" and "en", collapse into
                                // one entry, and the later one wins.
                                result.data[entry.key]!![textContent.key.lowercase(Locale.getDefault())] = textContent.value.asString
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return result
    }

}
