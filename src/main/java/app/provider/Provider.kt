package app.provider

interface Provider {
    /**
     * Returns a value of any type or null, so callers must null-check and cast it.
     */
    fun get(): Any?
}
