/*
 * Ad networks a MyAd can name. Unknown names read as None, which loads nothing.
 */
package com.sollalor.adx.enums

enum class AdMediation {
    Admob, None
}
