package com.obbetia.lib_base.widget

import android.content.Context
import com.obbetia.lib_base.widget.popwindow.BasePopWindow

/**
 * des: 分享弹窗，pop_share_article 布局的 pop 变量
 */
class ShareArticlePopView(context: Context) : BasePopWindow(context)
