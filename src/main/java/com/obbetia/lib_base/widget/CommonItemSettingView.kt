/*
 * A LinearLayout settings row that reads CommonItemSettingView attributes into public fields,
 * inflates common_item_setting into itself, finds its child views and pushes the field values into
 * them through its setters. The fields hold only what was read at construction; changing one later
 * does not update the views, so the setters must be used instead. The one-argument constructor
 * skips attribute reading and applies the field defaults: no text, hidden icon, unchanged
 * background, arrow shown with the default right icon, and line visible.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obbetia.lib_base.R

class CommonItemSettingView : LinearLayout {

    /**
     * These stay null until initView runs, which is why every setter uses safe calls.
     */
    private var tvName: TextView? = null
    private var tvContent: TextView? = null
    private var ivPic: ImageView? = null
    private var ivArrow: ImageView? = null
    private var llRoot: ConstraintLayout? = null
    private var viewLine: View? = null

    var mtitle: String? = null
    var mcontent: String? = null
    var imgid: Int = 0
    var mBackgroundRes: Int = 0
    var mArrow: Boolean = true
    var rightImgId: Int = R.drawable.ic_navigate_right_black_20dp
    var mLineVisible: Boolean = true

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * This delegates with defStyleAttr 0, so only the one-argument constructor skips attribute
     * reading.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each getResourceId passes the field's current value as its default, so an absent
        // attribute keeps the initializer's value; both booleans default to true.
        context.obtainStyledAttributes(attrs, R.styleable.CommonItemSettingView, defStyleAttr, 0).apply {
            mtitle = getString(R.styleable.CommonItemSettingView_mTitle)
            mcontent = getString(R.styleable.CommonItemSettingView_mContent)
            imgid = getResourceId(R.styleable.CommonItemSettingView_mIcon, imgid)
            mBackgroundRes = getResourceId(R.styleable.CommonItemSettingView_mBackground, mBackgroundRes)
            mArrow = getBoolean(R.styleable.CommonItemSettingView_mRight, true)
            rightImgId = getResourceId(R.styleable.CommonItemSettingView_mRightIcon, rightImgId)
            mLineVisible = getBoolean(R.styleable.CommonItemSettingView_mViewLine, true)
            recycle()
        }
        // This must come after the attributes are read, because initView copies the fields into
        // the views.
        initView()
    }

    private fun initView() {
        // The non-null casts below require these ids to exist in the inflated layout with matching
        // view types.
        inflate(context, R.layout.common_item_setting, this)
        tvName = findViewById<View>(R.id.tv_name) as TextView
        tvContent = findViewById<View>(R.id.tv_content) as TextView
        ivPic = findViewById<View>(R.id.iv_pic) as ImageView
        ivArrow = findViewById<View>(R.id.iv_arrow) as ImageView
        llRoot = findViewById(R.id.ll_root)
        viewLine = findViewById(R.id.line)
        setTitle(mtitle)
        setDesc(mcontent)
        setImg(imgid)
        setBackground(mBackgroundRes)
        setArrow(mArrow)
        setArrowImg(rightImgId)
        setViewLineVisible(mLineVisible)
    }

    /**
     * 0 means no resource, so the layout's own background is kept.
     */
    private fun setBackground(res: Int) {
        if (res != 0) llRoot?.setBackgroundResource(res)
    }

    fun setTitle(str: String?) {
        tvName?.text = str
    }

    fun getTitle(): String {
        return tvName?.text.toString()
    }

    /**
     * JvmName renames this getter to titleValue so that on the JVM it does not clash with the
     * explicit getTitle() method.
     */
    @get:JvmName("titleValue")
    val title: String
        get() = getTitle()

    fun setDesc(str: String?) {
        tvContent?.text = str
    }

    /**
     * Resolves the color through the single-argument Resources.getColor, without a theme.
     */
    fun setDescColor(colorRes: Int) {
        tvContent?.setTextColor(resources.getColor(colorRes))
    }

    /**
     * A 0 id hides the icon; a non-zero id only sets the image and leaves visibility as it is, so
     * after setImg(0) the icon stays GONE.
     */
    fun setImg(imgid: Int) {
        if (imgid != 0) ivPic?.setImageResource(imgid) else ivPic?.visibility = View.GONE
    }

    fun setArrow(isShow: Boolean) {
        ivArrow?.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Same rule as setImg: 0 hides the arrow, and setArrow(true) is what makes it visible again.
     */
    fun setArrowImg(imgid: Int) {
        if (imgid != 0) ivArrow?.setImageResource(imgid) else ivArrow?.visibility = View.GONE
    }

    /**
     * false uses GONE, so the line's space collapses.
     */
    fun setViewLineVisible(isShow: Boolean) {
        if (viewLine != null) {
            viewLine?.visibility = if (isShow) VISIBLE else GONE
        }
    }

}
