/*
 * Abstract class whose callbacks all have empty bodies, so a caller overrides only the ones it
 * needs. Each click callback gets the code of the level just chosen, as a String.
 */
package com.obbetia.lib_base.widget.citypicker

/**
 * des: 区域选择器回调。onClickXxx 在点选某一级时带上其编码调用，用于请求下一级列表
 * （结果经 JDCityPicker.setProvinceList / setCityList / setAreaList 填回）；选择结束时调用
 * onSelected，点关闭时调用 onCancel
 */
abstract class OnCityItemClickListener {

    open fun onSelected(
        countryBean: CountryBean,
        province: ProvinceBean,
        city: CityBean,
        district: DistrictBean
    ) {
    }

    open fun onClickCountry(idStr: String) {}

    open fun onClickProvince(idStr: String) {}

    open fun onClickCity(idStr: String) {}

    open fun onClickArea(idStr: String) {}

    open fun onCancel() {}
}
