/*
 * Holds app-wide keys and a flag that Java code reads as plain static fields.
 */
package sollalor.compass.Utils

object AppConstant {
    /**
     * Read only by the customize grids: false keeps position 2 as a full-width ad cell. No ad is
     * placed in those grids, so it is true and every face and background is listed.
     */
    @JvmField
    var removeAds = true

    /** Where TutorialActivity reads the chosen Language. */
    const val LANGUAGE = "LANGUAGE"
}
