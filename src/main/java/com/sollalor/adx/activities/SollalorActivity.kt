package com.sollalor.adx.activities

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens that load and show the library's ads. */
open class SollalorActivity : AppCompatActivity()
