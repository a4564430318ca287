/*
 * Deserializes a Payload whose "data" field is a JSON object keyed by id into a list of T. It
 * copies errormsg and errorno into the payload. It then turns each entry of the "data" object into
 * one T, with the key stored on the element as "adapter_key". The adapter must be registered with
 * Gson for the Payload<List<T>> type.
 */
package fm.qingting.app

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import fm.qingting.bean.Payload

import java.lang.reflect.Type

class JsonKeyValueToListAdapter<T>(private val _classOfT: Class<T>) : JsonDeserializer<Payload<List<T>>> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Payload<List<T>> {
        val asJsonObject = json.asJsonObject
        val payload: Payload<List<T>> = Payload()
        val googleJson = Gson()

        payload.message = asJsonObject.get("errormsg").asString
        payload.code = asJsonObject.get("errorno").asInt


        // When "data" is not a JSON object, asJsonObject throws IllegalStateException, and the
        // payload is returned with null data but with its code and message already set.
        var dataElement = try {
            asJsonObject.get("data").asJsonObject
        } catch (e: IllegalStateException) {
            payload.data = null
            return payload
        }
        var data = mutableListOf<T>()

        // Each entry of the "data" object becomes a list item, tagged with its key
        dataElement.entrySet().forEach { map ->
            val categoryId = map.key
            val contentElement = map.value
            // This adds the key to the entry's own JSON so that T can read it as a field. For
            // example, {"7":{"name":"x"}} yields one item parsed from
            // {"name":"x","adapter_key":"7"}.
            contentElement.asJsonObject.addProperty("adapter_key", categoryId)
            // Every value must itself be a JSON object, because the line above calls asJsonObject
            // on it.
            val contentBean = googleJson.fromJson<T>(contentElement, _classOfT)
            data.add(contentBean)

        }
        payload.data = data
        return payload
    }
}
