package sollalor.frameworks.utils

/**
 * The service environment; its lowercased name is the path prefix of the session service URLs.
 */
enum class AppEnvironmentEnum { Main, Testing, Develop }
