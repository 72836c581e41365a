/*
 * Holds one page of plant records: the outer class carries paging values and the record list, and
 * each record describes one plant with its location, devices, capacity, energy and audit fields.
 * Only the nested classes implement Serializable, so a single record can go through Java
 * serialization while the page wrapper cannot. Nullable properties may be absent; non-null ones
 * must be supplied whenever an instance is built.
 */
package com.obbetia.lib_base.data.bean

import java.io.Serializable

/**
 * Paging values are kept exactly as given; nothing here checks that records matches size or that
 * current stays within pages.
 */
data class PlantBean(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Serializing a Record also writes companyInfo, agentUserInfo, inverterKindArr and
     * inverterDeviceTypeArr, so when one of them is non-null its type must be serializable or
     * writing fails with NotSerializableException.
     */
    data class Record(
        val id: String?,
        val address: String?,
        val batteryNumber: String?,
        val carbonEmission: String,
        val chargingStation: String,
        val cityCode: String,
        val cityName: String,
        val containDevice: String,
        val country: String,
        val countryCode: String,
        val countryName: String?,
        val countyCode: String?,
        val countyName: String?,
        val createDept: String,
        val createTime: String,
        val createUser: String,
        val createUserAccount: String,
        val detailAddress: String,
        val deviceNumber: String,
        val devicePower: String,
        val energyBatteryPower: String,
        val installCapacity: String,
        val installDate: String,
        val installTeam: String,
        val isDeleted: Int,
        val operationTeam: String,
        val photovoltaicNumber: Int,
        val plantName: String,
        val plantNum: Int,
        val plantStatus: String?,
        val provinceCode: String,
        val provinceName: String,
        val pvHisPowerGenerationSum: Int,
        val pvPowerGenerationSum: Int,
        val regionArea: String,
        val runDay: Int,
        val status: Int,
        val tenantId: String,
        val timeZone: String,
        val totalBatteryCapacity: Int,
        val totalEnergy: Int,
        val updateTime: String,
        val updateUser: String,
        val updateUserAccount: String,
        val deviceSerialNumber: String?,
        val startupByBackstage: Int?,
        val inverterConfigureNetwork: Int,
        val powerGeneration: String?,
        val loadCapacity: String?,
        val powerConsumption: String?,
        val companyInfo: CompanyBean?,
        val agentUserInfo: AgentUserBean?,
        val inverterKind: String?,
        val inverterKindArr: InverterKind?,
        val inverterDeviceTypeArr: InverterDeviceType?
    ): Serializable

      /**
       * Record reaches this through inverterKindArr; both kinds may be null.
       */
      data class InverterKind(
         val mainInverterKind: String?,
         val subInverterKind: String?
     ) : Serializable
       /**
        * Record reaches this through inverterDeviceTypeArr.
        */
       data class InverterDeviceType(
           val mainInverterDeviceType: String?
       ) :Serializable
}
