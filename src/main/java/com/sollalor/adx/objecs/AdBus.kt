/*
 * Declares an empty singleton object with no state or members.
 */
package com.sollalor.adx.objecs

object AdBus
