/*
 * Immutable value holder for a latest-version reply, with integer rather than boolean upgrade
 * indicators.
 */
package com.obbetia.lib_base.data.bean

data class AppLatestVersionBean(
    val isNewVersion: Int,
    val remark: String,
    val versionNumber: String,
    val whetherToForceUpgrade: Int
)
