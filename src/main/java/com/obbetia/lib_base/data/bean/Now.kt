/*
 * Pairs an icon string with display text; both are non-null.
 */
package com.obbetia.lib_base.data.bean

data class Now(
    val icon: String,
    val text: String
)
