package dk.telvetro.clubsalling

import okhttp3.OkHttpClient

class IDPWrapper {
    /**
     * This leaves the builder unchanged, so calling it any number of times has no effect.
     */
    fun attachTo(builder: OkHttpClient.Builder) {
        // Nothing is attached to the builder.
    }
}
