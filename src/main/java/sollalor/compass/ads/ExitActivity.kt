package sollalor.compass.ads

/**
 * All exit screen behavior comes from the library's ExitActivity. Nothing is overridden.
 */
class ExitActivity : com.sollalor.adx.activities.ExitActivity()
