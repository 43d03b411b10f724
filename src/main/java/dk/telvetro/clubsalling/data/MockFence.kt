/*
 * Converts a fence made of an id, coordinates and radius to and from JSON with Gson, and can build
 * one from a store's location.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson

/**
 * Composite data class used when mocking geofencing
 */
data class MockFence(var id:String = "", var lat:Double = 0.0, var lon:Double = 0.0, var radius:Float = 0f) {

    fun toJson():String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object {

        fun inflate(json:String):MockFence {
            val gson = Gson()
            return gson.fromJson(json, MockFence::class.java)
        }

        fun fromStore(store:SallingStore):MockFence {
            // Every fence built from a store gets the same fixed radius of 200.
            return MockFence(store.id, store.metaContent.data.lat, store.metaContent.data.lng, 200f)
        }
    }

}
