package com.obbetia.lib_base.widget.flowTag

import androidx.annotation.DrawableRes

/**
 * des: 图表分类标签：name 为电量（柱状图）名称，powerName 为功率（日折线图）名称，dot 为标签前的色点
 */
data class CategoryBean(
    val name: String,
    val powerName: String,
    @DrawableRes val dot: Int
)
