/*
 * Serializes any implementing object to a JSON string through the shared top-level gson instance.
 */
package core.gallery.utils

interface JSONConvertable {
    fun toJSON() : String = gson.toJson(this)
}
