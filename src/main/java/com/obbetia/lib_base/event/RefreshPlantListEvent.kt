/*
 * Plant-list refresh signal; LiveBusCenter's post method always sends code 0.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RefreshPlantListEvent(val code: Int) : LiveEvent
