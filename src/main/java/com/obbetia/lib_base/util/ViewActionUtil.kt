/*
 * Stops long-press, text selection and the copy/paste menus on one EditText. It turns off long
 * clicks and selection, and installs one callback that refuses every action mode.
 */
package com.obbetia.lib_base.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * des: 输入框禁止长按选择、复制和粘贴
 */
object ViewActionUtil {
    fun forbidCopyPaste(editText: EditText) {
        editText.isLongClickable = false
        editText.setTextIsSelectable(false)
        val callback = object : ActionMode.Callback {
            // Returning false from onCreateActionMode cancels the mode, so neither the selection
            // menu nor the paste popup is shown.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) = Unit
        }
        editText.customSelectionActionModeCallback = callback
        // The insertion callback covers the paste popup at the cursor; its setter needs API 23.
        editText.customInsertionActionModeCallback = callback
    }
}
