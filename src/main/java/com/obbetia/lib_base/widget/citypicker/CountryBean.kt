package com.obbetia.lib_base.widget.citypicker

/**
 * des: 区域选择器选中的国家（第一级）。idStr 为区域编码，name 为 RegionBean.Data.title；
 * 该级未选（上级没有下级区域）时两者均为空串
 */
data class CountryBean(private val idStr: String, private val name: String) {
    fun getIdStr(): String = idStr

    fun getName(): String = name
}
