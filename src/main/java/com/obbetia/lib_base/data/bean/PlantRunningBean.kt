package com.obbetia.lib_base.data.bean

/**
 * Every field is nullable, so callers must handle any value being absent. Energy amounts are kept
 * as strings and the ratios as Int, so any arithmetic on an amount needs parsing first.
 */
data class PlantRunningBean(
    val batteryAccumulatedChargeEnergy: String?,//累计充电量
    val batteryDailyChargeEnergy: String?,//每日充电量
    val batteryDailyConsumptionEnergy: String?,//每日消耗电量
    val batteryTotalConsumptionEnergy: String?,//总消耗电量
    val todayEnergy: String?,//今日发电量
    val totalEnergy: String?,//累计发电量
    val batteryTodayDischargeEnergy: String?,//今日放电量
    val batteryAccumulatedDischargeEnergy: String?,//累计放电量
    val todayImportEnergy: String?,//今日买电量
    val totalImportEnergy: String?,//总买电量
    val hybridWorkMode: String?,//工作模式
    val fromPv: String?,//来自PV的电量
    val fromGrid: String?,//来自电网的电量
    val fromPvRatio: Int?,//来自PV的比率
    val fromGridRatio: Int?,//电网比
    val pvGridTotal: String?,//总负荷
    val selfConsumed: String?,//自发自用
    val selfConsumedRatio: Int?,//自发自用比率
    val fedToGrid: String?,//汇入电网的电力
    val fedToGridRatio: Int?,//进入电网的电力比例
    val selfSufficiency: String?,//自给
    val selfSufficiencyRatio: Int?,//自给率
    val selfConsumedAndFedToGridTotal: String?,//自发自用和汇到电网总量
    val selfSufficiencyAndFromGridTotal: String?,//自给和来自电网总量
    val dailyReport: DailyReport?,//日报
    val weekReport: WeekReport?,//周报
    val monthlyReport: MonthlyReport?,//月报
    val annualReport: AnnualReport?,//年报
    val conserveCoal: String?,
    val conserveTree: String?,
    val conserveCo2: String?
) {
    /**
     * Only the daily report has state-of-charge lists, one for each battery. The weekly, monthly
     * and annual reports carry only the input and output lists.
     */
    data class DailyReport(
        val pvGenerationList: List<LogData>?,//PV总生成
        val batteryOutputList: List<LogData>?,//电池输出
        val powerConsumptionList: List<LogData>?,//电力消耗
        val gridConsumptionList: List<LogData>?,//电网消耗
        val feedInGridList: List<LogData>?,//馈入电网
        val batteryInputList: List<LogData>?,//电池输入
        val batterySocList: List<LogData>?,//电池SOC
        val batteryOutput2List: List<LogData>?,//电池输出2
        val batteryInput2List: List<LogData>?,//电池2输入
        val batterySoc2List: List<LogData>?//电池2 SOC
    )

    /**
     * Has the same eight lists as MonthlyReport and WeekReport, but is a separate type, so a field
     * added here does not appear in the other two.
     */
    data class AnnualReport(
        val pvGenerationList: List<LogData>?,//PV总生成
        val batteryOutputList: List<LogData>?,//电池输出
        val powerConsumptionList: List<LogData>?,//电力消耗
        val gridConsumptionList: List<LogData>?,//电网消耗
        val feedInGridList: List<LogData>?,//馈入电网
        val batteryInputList: List<LogData>?,//电池输入
        val batteryOutput2List: List<LogData>?,//电池输出2
        val batteryInput2List: List<LogData>?//电池2输入
    )

    data class MonthlyReport(
        val pvGenerationList: List<LogData>?,//PV总生成
        val batteryOutputList: List<LogData>?,//电池输出
        val powerConsumptionList: List<LogData>?,//电力消耗
        val gridConsumptionList: List<LogData>?,//电网消耗
        val feedInGridList: List<LogData>?,//馈入电网
        val batteryInputList: List<LogData>?,//电池输入
        val batteryOutput2List: List<LogData>?,//电池输出2
        val batteryInput2List: List<LogData>?//电池2输入
    )

    data class WeekReport(
        val pvGenerationList: List<LogData>?,//PV总生成
        val batteryOutputList: List<LogData>?,//电池输出
        val powerConsumptionList: List<LogData>?,//电力消耗
        val gridConsumptionList: List<LogData>?,//电网消耗
        val feedInGridList: List<LogData>?,// 馈入电网
        val batteryInputList: List<LogData>?,//电池输入
        val batteryOutput2List: List<LogData>?,//电池输出2
        val batteryInput2List: List<LogData>?//电池2输入
    )

}
