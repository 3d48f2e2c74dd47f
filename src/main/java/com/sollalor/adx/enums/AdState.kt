/*
 * The states a MyAd passes through, set via MyAd.setState while loading and showing.
 */
package com.sollalor.adx.enums

enum class AdState {
    Init, Loaded, Show, AdClick, Paid, Done, Close, Error, Timeout
}
