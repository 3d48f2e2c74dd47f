/*
 * Mutable holder for a type, app id, version and country code.
 */
package com.sollalor.adx.objecs

class RemoteVersion (
    var type:String,
   var app_id:String,

    var version:String,
    var country_code:String,


) {
}
