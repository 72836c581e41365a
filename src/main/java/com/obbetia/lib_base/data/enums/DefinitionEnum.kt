/*
 * Keys for device parameters, one camelCase string per constant, covering identity and firmware,
 * power limits, battery charge limits, off-grid and generator options, three schedule slots, and
 * protection thresholds and switches. Each constant's value is the key text. Constant names are
 * upper-cased forms that do not always spell the same words as their keys, as
 * OVERVOLTAGEALARMTRESHOLD holding overvoltageAlarmThreshold shows. Because of this, name() and
 * value are not interchangeable, and any lookup must go through value.
 */
package com.obbetia.lib_base.data.enums

enum class DefinitionEnum(val value: String) {
    DEVICEMODEL("deviceModel"),
    DEVICESERIALNUMBER("deviceSerialNumber"),
    DATETIME("dateTime"),
    FACTORYRESET("factoryReset"),
    CLEARHISTORICALINFO("clearHistoricalInfo"),
    MASTERSOFTWAREVERSION("masterSoftwareVersion"),
    SLAVEFIRMWAREVERSION("slaveFirmwareVersion"),
    EMSFIRMWAREVERSION("emsFirmwareVersion"),
    DCDCFIRMWAREVERSION("dcdcFirmwareVersion"),
    /**
     * Grid export and import limit keys, together with the digital meter setup keys.
     */
    POWERLIMITFUNCTION("powerLimitFunction"),
    METERLOCATION("meterLocation"),
    DIGITALMETERTYPE("digitalMeterType"),
    POWERFLOWDIRECTION("powerFlowDirection"),
    DIGITALMETERMODBUSADDRESS("digitalMeterModbusAddress"),
    MAXIMUMFEEDINGRIDPOWER("maximumFeedInGridPower"),
    MAXIMUMPERMITCONSUMPTIONFROMGRID("maximumPermitConsumptionFromGrid"),
    POWERDERATINGCONTROLMODE("powerDeratingControlMode"),
    REGULATIONCODE("regulationCode"),
    RATEDFREQUENCY("ratedFrequency"),
    RATEDVOLTAGE("ratedVoltage"),
    /**
     * The first battery set spells its keys with Charger and Discharger, for example
     * maximumChargerPower and capacityOfDischargerEnd.
     */
    MAXIMUMCHARGERPOWER("maximumChargerPower"),
    MAXIMUMDISCHARGERPOWER("maximumDischargerPower"),
    MAXIMUMGRIDFORCEDCHARGEPOWER("maximumGridForcedChargePower"),
    GRIDCHARGE("gridCharge"),
    MAXIMUMGRIDCHARGERPOWER("maximumGridChargerPower"),
    FEEDINGRIDFUNCTION("feedInGridFunction"),
    CAPACITYOFCHARGEREND("capacityOfChargerEnd"),
    CAPACITYOFDISCHARGEREND("capacityOfDischargerEnd"),
    CAPACITYOFDISCHARGEENDONGRID("capacityOfDischargeEndOnGrid"),
    FORCECHARGESTARTSOC("forceChargeStartSoc"),
    FORCECHARGEENDSOC("forceChargeEndSoc"),
    /**
     * In the second battery set the keys end in 2 and use Charge and Discharge without the r. The
     * first set's keys therefore cannot be turned into these by appending 2: maximumChargerPower
     * pairs with maximumChargePower2.
     */
    BATTERYCONNECTIONTYPENOTE2("batteryConnectionTypeNote2"),
    MAXIMUMCHARGEPOWER2("maximumChargePower2"),
    MAXIMUMDISCHARGEPOWER2("maximumDischargePower2"),
    CAPACITYOFCHARGEEND2("capacityOfChargeEnd2"),
    CAPACITYOFDISCHARGEEND2("capacityOfDischargeEnd2"),
    CAPACITYOFDISCHARGEENDONGRID2("capacityOfDischargeEndOnGrid2"),
    FORCECHARGESTARTSOC2("forceChargeStartSoc2"),
    FORCECHARGEENDSOC2("forceChargeEndSoc2"),
    /**
     * Off-grid, backup output voltage and generator port keys.
     */
    OFFGRIDMODE("offGridMode"),
    BACKUPMINIMUMOUTPUTVOLTAGE("backupMinimumOutputVoltage"),
    BACKUPMAXIMUMOUTPUTVOLTAGE("backupMaximumOutputVoltage"),
    RATEDOUTPUTVOLTAGE("ratedOutputVoltage"),
    GENPORT("genPort"),
    MAXIMUMINPUTPOWERFROMGENERATOR("maximumInputPowerFromGenerator"),
    MAXIMUMGENCHARGEPOWER("maximumGenChargePower"),
    INVERTERCONTROL("inverterControl"),
    GENERATORSTARTSOC("generatorStartSoc"),
    GENERATORENDSCO("generatorEndSoc"),
    GENERATORDRYFORCEONOROFF("generatorDryForceOnOrOff"),
    PARALLELMODEFUNCTION("parallelModeFunction"),
    SUPPORTNORMALLOADFUNCTION("supportNormalLoadFunction"),
    ARCFAULTDETECTFUNCTION("arcFaultDetectFunction"),
    /**
     * Unlike every other key here, this one begins with an uppercase letter, and Kotlin string
     * equality is case-sensitive, so its casing must stay as written.
     */
    ARCFAULTSTRENGTHSETTINGVALUE("ArcFaultStrengthSettingValue"),
    ARCFAULTRESETSTATUS("arcFaultResetStatus"),

    HYBRIDWORKMODE("hybridWorkMode"),
    TIMEBASEDCONTROLENABLE("timeBasedControlEnable"),

    /**
     * Schedule slot 1 has nine keys, mirrored in the same order by slots 2 and 3. Only its repeat
     * key lacks a digit, so the keys of slot N cannot all be built by appending N.
     */
    ONCEEVERYDAY("onceEveryday"),
    CHARGESTARTTIME1("chargeStartTime1"),
    CHARGEENDTIME1("chargeEndTime1"),
    DISCHARGESTARTTIME1("dischargeStartTime1"),
    DISCHARGEENDTIME1("dischargeEndTime1"),
    CHARGEPOWERINTIME1HIGHWORD("chargePowerInTime1HighWord"),
    DISCHARGEPOWERINTIME1HIGHWORD("dischargePowerInTime1HighWord"),
    CHARGEENDSOCINTIME1("chargeEndSocInTime1"),
    DISCHARGEENDSOCINTIME1("dischargeEndSocInTime1"),

    ONCEEVERYDAY2("onceEveryday2"),
    CHARGESTARTTIME2("chargeStartTime2"),
    CHARGEENDTIME2("chargeEndTime2"),
    DISCHARGESTARTTIME2("dischargeStartTime2"),
    DISCHARGEENDTIME2("dischargeEndTime2"),
    CHARGEPOWERINTIME2HIGHWORD("chargePowerInTime2HighWord"),
    DISCHARGEPOWERINTIME2HIGHWORD("dischargePowerInTime2HighWord"),
    CHARGEENDSOCINTIME2("chargeEndSocInTime2"),
    DISCHARGEENDSOCINTIME2("dischargeEndSocInTime2"),

    ONCEEVERYDAY3("onceEveryday3"),
    CHARGESTARTTIME3("chargeStartTime3"),
    CHARGEENDTIME3("chargeEndTime3"),
    DISCHARGESTARTTIME3("dischargeStartTime3"),
    DISCHARGEENDTIME3("dischargeEndTime3"),
    CHARGEPOWERINTIME3HIGHWORD("chargePowerInTime3HighWord"),
    DISCHARGEPOWERINTIME3HIGHWORD("dischargePowerInTime3HighWord"),
    CHARGEENDSOCINTIME3("chargeEndSocInTime3"),
    DISCHARGEENDSOCINTIME3("dischargeEndSocInTime3"),
    /**
     * Protection alarm thresholds and on/off switches follow in no grouped order. Several constant
     * names read TRESHOLD, while every key reads Threshold.
     */
    OVERVOLTAGEALARMTRESHOLD("overvoltageAlarmThreshold"),
    ALARMTHRESHOLDFORPOWERRESTRICTIONDEGREE("alarmThresholdForPowerRestrictionDegree"),
    LEAKAGESWITCH("leakageSwitch"),
    ATEMPERATUREHIGHALARMTRESHOLD("aTemperatureHighAlarmThreshold"),
    LEAKAGEALARMTRESHOLD("leakageAlarmThreshold"),
    PHASELOSSPROTECTIONSWITCH("phaseLossProtectionSwitch"),
    GATEPOSITIONSTATUS("gatePositionStatus"),
    UNDERVOLTAGEALARMTRESHOLD("undervoltageAlarmThreshold"),
    OVERCURRENTSWITCH("overcurrentSwitch"),
    OVERCURRENTALARMTRESHOLD("overcurrentAlarmThreshold"),
    CTEMPERATUREHIGHALARMTRESHOLD("cTemperatureHighAlarmThreshold"),
    NTEMPERATUREHIGHALARMTRESHOLD("nTemperatureHighAlarmThreshold"),
    ARCLEVELALARMTRESHOLD("arcLevelAlarmThreshold"),
    ARCLEVELSWITCH("arcLevelSwitch"),
    HIGHTEMPERATUREALARMSWITCH("highTemperatureAlarmSwitch"),
    POWELLIMITSWITCH("powerLimitSwitch"),
    BTEMPERATUREHIGHALARMTRESHOLD("bTemperatureHighAlarmThreshold"),
    OVERVOLTAGESWITCH("overvoltageSwitch"),
    UNDERVOLTAGESWITCH("undervoltageSwitch"),

    /**
     * Unsuffixed keys, separate from the numbered schedule slots above; for example, startTime is
     * a different key from chargeStartTime1.
     */
    START_TIME("startTime"),
    END_TIME("endTime"),
    MAX_POWER("maxPower"),
    MIN_POWER("minPower"),
    RESET("reset"),

    CLOSE_TIME("closeTime"),
    OPEN_TIME("openTime"),
    /**
     * This is distinct from GATEPOSITIONSTATUS, whose key is gatePositionStatus; this constant
     * holds turnOnOff.
     */
    GATE_POSITION_STATUS("turnOnOff"),
    ;
}
