/*
 * Shows a three-step progress indicator and restyles its icons, labels and connecting lines from
 * one step number. That number comes from the step XML attribute at construction, or later from
 * setStep, which gives each step a status. setStepStatus then turns each status into a background
 * drawable and a text colour, plus the connecting line into steps two and three, through
 * setStepBg, setStepTextColor and setStepImage.
 */
package com.obbetia.module_main.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.module_main.databinding.MainAddStepBinding

class StepComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding: MainAddStepBinding = MainAddStepBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds only the value read from the XML attribute; later setStep calls do not update it.
     */
    private var step = 1
    init {
        // The attribute is read and the TypedArray recycled before setStep runs, so a layout
        // without the attribute starts at step 1.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepComponent)
        step = typedArray.getInt(R.styleable.StepComponent_step, 1)
        typedArray.recycle()
        setStep(step)
    }

    // Step status: 1 = done, 2 = current, 3 = pending
    fun setStep(type: Int) {
        // Steps before the given one get status 1, the given one gets 2 and later ones get 3, so
        // setStep(2) yields statuses 1, 2, 3. Any value outside 1 to 3 changes nothing.
        when (type) {
            1 -> {
                setStepStatus(1, 2)
                setStepStatus(2, 3)
                setStepStatus(3, 3)
            }
            2 -> {
                setStepStatus(1, 1)
                setStepStatus(2, 2)
                setStepStatus(3, 3)
            }
            3 -> {
                setStepStatus(1, 1)
                setStepStatus(2, 1)
                setStepStatus(3, 2)
            }
        }
    }

    private fun setStepStatus(viewId: Int, status: Int) {
        when (viewId) {
            1 -> {
                binding.ivStepOne.setBackgroundResource(setStepBg(status))
                binding.tvStepOne.setTextColor(ContextCompat.getColor(context, setStepTextColor(status)))
            }
            2 -> {
                binding.ivStepTwo.setBackgroundResource(setStepBg(status))
                binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, setStepTextColor(status)))
                // The line into this step is coloured for status 1 or 2 and gray for 3, so after
                // setStep(2) this line is coloured while the line into step three stays gray.
                binding.view1.setBackgroundResource(setStepImage(status < 3))
            }
            3 -> {
                binding.ivStepThree.setBackgroundResource(setStepBg(status))
                binding.tvStepThree.setTextColor(ContextCompat.getColor(context, setStepTextColor(status)))
                binding.view2.setBackgroundResource(setStepImage(status < 3))
            }
        }
    }

    private fun setStepImage(status: Boolean): Int {
        return if (status)
            R.drawable.main_ic_step_line
        else
            R.drawable.main_ic_step_line_gray
    }

    private fun setStepTextColor(status: Int):Int {
        return when(status) {
            1 -> {
                R.color.common_primary_4a7fff
            }
            2 -> {
                R.color.common_primary
            }
            3 -> {
                R.color.common_text_secondary_474d57
            }
            else -> {
                // Unknown statuses fall back to the same colour as status 1.
                return R.color.common_primary_4a7fff
            }
        }
    }

    private fun setStepBg(status: Int):Int {
        return when(status) {
            1 -> {
                R.drawable.common_shape_solid_709aff_radius_360
            }
            2 -> {
                R.drawable.common_shape_solid_1157ff_radius_360
            }
            3 -> {
                R.drawable.common_shape_solid_9fa2aa_radius_360
            }
            else -> {
                return R.drawable.common_shape_solid_709aff_radius_360
            }
        }
    }

}
