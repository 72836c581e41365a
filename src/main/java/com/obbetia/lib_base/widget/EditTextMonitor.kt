/*
 * Sends the full text to the PublishSubject as a String after each edit. Subscribers get only the
 * edits made after they subscribe, not the text already present.
 */
package com.obbetia.lib_base.widget

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.subjects.PublishSubject

/**
 * des: 把输入框的每次变化（包括代码设置的文字）发给 subject
 */
class EditTextMonitor(private val subject: PublishSubject<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        subject.onNext(s.toString())
    }
}
