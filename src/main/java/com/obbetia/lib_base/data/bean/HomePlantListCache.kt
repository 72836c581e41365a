/*
 * Wraps a list of PlantBean.Record entries in a Serializable data class.
 */
package com.obbetia.lib_base.data.bean

import java.io.Serializable

data class HomePlantListCache(
    val contentCache: List<PlantBean.Record>
) : Serializable
