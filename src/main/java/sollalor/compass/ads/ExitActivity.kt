package sollalor.compass.ads

import com.sollalor.submodule.activities.MyExitAppActivity

/**
 * All exit screen behavior comes from MyExitAppActivity. Nothing is overridden.
 */
class ExitActivity : MyExitAppActivity()
