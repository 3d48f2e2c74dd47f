/*
 * Abstract BroadcastReceiver base with no members; subclasses implement onReceive themselves.
 */
package com.sollalor.adx.objecs

import android.content.BroadcastReceiver

abstract class SollalorBroastcast : BroadcastReceiver() {

}
