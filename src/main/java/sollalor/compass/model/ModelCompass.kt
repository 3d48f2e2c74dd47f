package sollalor.compass.model

import java.io.Serializable

/** One compass face: its dial image and its needle image (resource ids). Kept in Hawk. */
class ModelCompass(
    var nameCompass: String,
    var imageCOmpass: Int,
    var imageAzimuth: Int,
    var isActive: Boolean
) : Serializable
