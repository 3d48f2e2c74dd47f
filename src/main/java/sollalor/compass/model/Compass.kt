package sollalor.compass.model

object Compass {
    val SHOWTUTORIAL = "SHOWTUTORIAL"
    val PERMISS = "PERMISS"
    val BACKGROUND = "BACKGROUND"
    val COMPASS = "COMPASS"
    var modelCompass: ModelCompass = ModelCompass("", 0, 0, false)

    /**
     * Shared across the whole process and starting empty, so readers must handle no entries.
     */
    var key_compass = ArrayList<Int>()
    var key_background = ArrayList<Int>()
}
