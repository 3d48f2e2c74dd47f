/*
 * A plain three-value setting with no behavior of its own.
 */
package com.sollalor.adx.enums

/** How a full-screen ad waits for its load: inline, behind the loading dialog, or in AdLoadingActivity. */
enum class LoadingType {
    None, Dialog, Activity
}
