/*
 * Base popup window that sets focus, outside-touch dismissal and background at construction, with
 * an optional dimmed full-width layout. Each show override calls the parent's show first. It then
 * writes immersive full-screen flags to the content view, reapplies the focusable setting and
 * calls update so the window already on screen picks up the changes.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * focusable is applied again after every show.
 */
open class BasePopWindow @JvmOverloads constructor(
    protected val context: Context,
    isFullHeight: Boolean?=false,
    private val focusable:Boolean=false,
    isCancelTouch:Boolean=true
): PopupWindow(context) {

    companion object{
        private const val FULL_SCREEN_FLAG =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN

        const val COMMON_WIDTH=335
    }

    init {
        isFocusable=focusable
        isOutsideTouchable=isCancelTouch
        setBackgroundDrawable(ColorDrawable(0))
        // A null isFullHeight counts as false. In full-height mode, a semi-transparent black
        // background replaces the transparent one.
        if (true == isFullHeight){
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#7A000000")))
            height=ViewGroup.LayoutParams.WRAP_CONTENT
            width=ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        hideNavigationBar()
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        hideNavigationBar()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        hideNavigationBar()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        hideNavigationBar()
    }

    /**
     * A content view must be set before showing, because the flags are written to it.
     */
    private fun hideNavigationBar() {
        contentView.systemUiVisibility = FULL_SCREEN_FLAG
        isFocusable =focusable
        update()
    }


}
