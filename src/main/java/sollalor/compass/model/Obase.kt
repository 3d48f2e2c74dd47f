/*
 * Open base class for subclasses that need both JSONConvertable and Java Serializable.
 */
package sollalor.compass.model

import core.gallery.utils.JSONConvertable
import java.io.Serializable

open class Obase : JSONConvertable, Serializable
