/*
 * Turns numeric warning bitmasks into readable warning texts, using the alarm config from
 * WarnConfigUtil to map each set bit to a code of the form position-bit. check rebuilds the shared
 * mWarns list and publishes it as a CheckEntry through a LiveData that screens subscribe to via
 * observerWarnModel, and clear publishes an empty entry. updateBatteryStatus reads the same config
 * to decide whether a battery error mask holds a fault bit enabled for the current role. Only
 * config items whose agent, admin or user flag is Y for the config's roleType take part in either
 * path.
 */
package com.obbetia.module_main.warn

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.obbetia.lib_base.data.bean.AlarmConfigList
import com.obbetia.lib_base.data.bean.AlarmInfo
import com.obbetia.lib_base.data.enums.BatteryStatusEnum

/**
告警接口里面返回了告警模块原子
告警配置文件里面有告警模块原子对应的英文代码
 */
object WarnModelManager {
    private const val TAG = "WarnModel"

    /**
     * Reused across calls: each CheckEntry wraps this same list, so a later check or clear also
     * changes the list inside an entry already delivered.
     */
    private val mWarns: ArrayList<String> = ArrayList<String>(2)


    private val checkEntryLD = MutableLiveData<CheckEntry>()

    fun observerWarnModel(owner: LifecycleOwner, observer: Observer<CheckEntry>) {
        checkEntryLD.observe(owner, observer)
    }

    private fun buildCheckEntry(warns: ArrayList<String>) = CheckEntry(warns)

    fun check(
        context: Context,
        warningAtomList: List<Int>
    ) {
        mWarns.clear()
        val alarmConfigList = WarnConfigUtil().getWarnConfig(context)
        for (index in warningAtomList.indices) {
            val warningAtom = warningAtomList[index]
            // A zero mask has no set bits and is skipped; a negative one gives a 32-digit binary
            // string, so bit 31 is tested too.
            if (warningAtom != 0) {
                val binaryStr = Integer.toBinaryString(warningAtom)
                println("$TAG: $binaryStr")
                for (indexOfAtom in 0 until binaryStr.length) {
                    if (getBitValue(binaryStr, indexOfAtom) == 1) {
                        alarmConfigList.data.forEach {
                            // Codes use the 1-based list position and the 0-based bit counted from
                            // the least significant end, so mask 5 (binary 101) at list position 0
                            // gives codes 1-0 and 1-2.
                            if (it.code == "${index + 1}-${indexOfAtom}" && checkRoleTypeValue(
                                    it,
                                    alarmConfigList.roleType
                                )
                            ) {
                                mWarns.add(it.abnormalDesc)
                            }
                        }
                    }
                }
            }
        }
        val entry = buildCheckEntry(mWarns)
        checkEntryLD.value = entry
    }

    fun clear() {
        mWarns.clear()
        val entry = buildCheckEntry(mWarns)
        checkEntryLD.value = entry
    }

    /**
     * 更新电池状态。
     *
     * 此函数通过分析错误代码来判断是否需要更新电池状态。
     * 如果错误代码为-1，则认为电池状态应设置为离线；
     * 如果错误代码不为0，则认为设备可能有故障，此时根据默认状态和配置信息来判断是否需要设置为故障状态。
     *
     * @param errorCode 错误代码，用于判断电池是否有故障
     * @param defaultStatus 默认电池状态，用于在没有异常时回退到正常状态
     * @param context 上下文，用于访问资源或执行其他操作
     * @param setBatteryStatus 设置电池状态的回调函数，用于更新实际的电池状态指示
     */
    internal fun updateBatteryStatus(
        errorCode: Int,
        defaultStatus: BatteryStatusEnum,
        context: Context,
        setBatteryStatus: (BatteryStatusEnum) -> Unit
    ) {
        if (errorCode == -1) {
            setBatteryStatus(BatteryStatusEnum.OFFLINE)
            return
        }
        if (defaultStatus.value != BatteryStatusEnum.OFFLINE.value && errorCode != 0) {
            val codeSet = buildValidCodeMap(WarnConfigUtil().getWarnConfig(context))
            // 电池二进制告警位为1且该位在配置中有效时表示电池故障
            val binaryStr = Integer.toBinaryString(errorCode).reversed()
            for (index in binaryStr.indices) {
                if (binaryStr[index] == '1') {
                    if (codeSet.contains("5-${index}")) {
                        setBatteryStatus(BatteryStatusEnum.FAULT)
                        return
                    }
                }
            }
            // 如果没有找到异常代码，设置电池状态为默认状态
            setBatteryStatus(defaultStatus)
        } else {
            // 默认状态为离线或errorCode为0时，直接设置电池状态为默认状态
            setBatteryStatus(defaultStatus)
        }
    }

    /**
     * A blank or unrecognized roleType leaves the set empty, so no battery bit counts as a fault
     * and the default status is applied.
     */
    private fun buildValidCodeMap(configList: AlarmConfigList): Set<String> {
        val filteredDataList = configList.data.filter { data ->
            configList.roleType.isNotBlank() && checkRoleTypeValue(
                data,
                configList.roleType
            )
        }
        return filteredDataList.map { it.code }.toSet()
    }

    //参数一个32位的二进制数，一个index，返回这个二进制数的index位的值
    private fun getBitValue(binaryString: String, bitIndex: Int): Int {
        // Bit 0 is the last character of the string; indexes past its length read as 0.
        return if (bitIndex < binaryString.length) {
            (binaryString[binaryString.length - bitIndex - 1]).toString().toInt()
        } else {
            0
        }
    }

    /**
     * Only the three listed roles match, and only when the config item's flag is exactly Y.
     */
    internal fun checkRoleTypeValue(config: AlarmInfo, roleType: String): Boolean {
        return when (roleType) {
            "agent" -> config.agent == "Y"
            "admin" -> config.admin == "Y"
            "user" -> config.user == "Y"
            else -> false
        }
    }

}
