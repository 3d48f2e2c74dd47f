/*
 * Shares one mutable Language value process-wide, starting from eight empty strings.
 */
package sollalor.compass.model

object CompassObject {
    var language:Language=Language("", "", "", "", "", "", "", "")
}
