package com.obbetia.lib_base.data.bean

/**
 * 国家/地区电话区号：en 英文名，zh 中文名，locale 国家代码（大写），code 区号（不带 +）
 */
data class CountryCodeBean(val en: String, val zh: String?, val locale: String, val code: String)
