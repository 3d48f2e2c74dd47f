package sollalor.compass.model

/** One entry of assets/flags.json. */
data class Language(
    var name: String = "",
    var local: String = "",
    var flag: String = "",
    var lang_code: String = "",
    var country: String = "",
    var country_code: String = "",
    var locale: String = "",
    var dir: String = ""
) : Obase()
