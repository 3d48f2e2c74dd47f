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
    // file numbers of the backgrounds shipped as assets/compass_background/<n>.png
    var key_background = arrayListOf(1, 2, 3, 4)
}
