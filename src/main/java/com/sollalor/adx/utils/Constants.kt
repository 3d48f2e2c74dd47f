/*
 * Process-wide settings and shared state of the ad library, set at startup and updated by the
 * remote config and ad code. SESSION_SERVICE needs its trailing slash, since request paths are
 * appended to it. remoteAdxies is a copy-on-write list, so name lookups can iterate it while a
 * config fetch replaces it.
 */
package com.sollalor.adx.utils

import com.sollalor.adx.objecs.MyAd
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Intent extra that names the ad AdLoadingActivity loads and shows. */
const val AD_NAME = "AD_NAME"

/** MyCache keys. */
const val IS_PREMIUM = "IS_PREMIUM"
const val ID_USER = "ID_USER"
const val KEY_TRACKING = "KEY_TRACKING"

/** Remote data key that holds the version of the countries data. */
const val DATA_VERSION = "data_version"

/** Test builds use test ad units and the consent debug geography. */
var IS_TESTING = false
var HASH_UMP_TEST = ""

/** Comma-separated non-consumable product ids, set by SollalorApplication.setupApp. */
var PRODUCTS = ""

/** Base URL of the session service that serves the remote config (a setting, see the Application). */
var SESSION_SERVICE = "https://production.service.example/"

/**
 * Sent as the version in the ad config request, while DATA_CONFIG_VERSION_DEFAULT does the same
 * for the data request.
 */
var AD_CONFIG_VERSION_DEFAULT = "testing"
var DATA_CONFIG_VERSION_DEFAULT = "testing"

/** The ads configured by the remote config, by name. */
var remoteAdxies = CopyOnWriteArrayList<MyAd>()

var isMobileAdsInitializeCalled = AtomicBoolean(false)
var OPEN_AD_INITED = false
var _IS_CAN_SHOW_ADS_OVER_ALL = true
var _IS_CAN_SHOW_RETURN_AD = true
var _IS_SPLASH = false

/** A full-screen ad is on screen. */
var IS_ONE_AD_OPENING = false

var _appId = ""
var _appVersionCode = ""
var _appVersionName = ""
var _userId = ""
var _session = ""
