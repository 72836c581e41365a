package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * @Description: 刷新app收藏状态
 */
data class RefreshCollectStateEvent(val originId: Int) : LiveEvent
