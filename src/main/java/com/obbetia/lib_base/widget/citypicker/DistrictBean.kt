package com.obbetia.lib_base.widget.citypicker

/**
 * des: 区域选择器选中的区县（第四级）。idStr 为区域编码，name 为 RegionBean.Data.title；
 * 在没有下级区域的上级处结束选择时 idStr 为 null、name 为空串
 */
data class DistrictBean(private val idStr: String?, private val name: String) {
    fun getIdStr(): String? = idStr

    fun getName(): String = name
}
