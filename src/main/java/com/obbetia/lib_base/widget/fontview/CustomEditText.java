/*
 * Input row built in the constructor: it reads the XML attributes, recycles them, and then
 * configures the inflated binding. Attributes apply in a fixed order, so showCheckbox overwrites
 * any inputType attribute with a password type. The public methods afterwards only read or write
 * the inner edit text and title.
 */
package com.obbetia.lib_base.widget.fontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.databinding.CommonCustomEditTextBinding;
import com.obbetia.lib_base.widget.EditTextMonitor;

import io.reactivex.subjects.PublishSubject;

/**
 * Input row: a title, the edit text and, for passwords (showCheckbox), an eye that shows or hides
 * the text.
 */
public class CustomEditText extends LinearLayout {
    private final CommonCustomEditTextBinding binding;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the parent places the layout's views inside this vertical
        // LinearLayout.
        binding = CommonCustomEditTextBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        String title = a.getString(R.styleable.CustomEditText_title_name);
        String hint = a.getString(R.styleable.CustomEditText_hintText);
        String font = a.getString(R.styleable.CustomEditText_customFont);
        boolean showCheckbox = a.getBoolean(R.styleable.CustomEditText_showCheckbox, false);
        // A missing title_name gives a null title, which hides the title even when
        // title_name_visibility is true.
        boolean titleVisible = a.getBoolean(R.styleable.CustomEditText_title_name_visibility, true);
        // 0 is the default and means no length limit. Both 0 and negative values leave the filters
        // untouched.
        int maxLength = a.getInt(R.styleable.CustomEditText_maxLength, 0);
        int inputType = a.getInt(R.styleable.CustomEditText_inputType, 0);
        a.recycle();

        binding.titleTextView.setText(title);
        binding.titleTextView.setVisibility(titleVisible && title != null ? VISIBLE : GONE);
        binding.editText.setHint(hint);
        if (font != null) {
            // The name is turned into an asset path, for example "SKSans-Bold" becomes
            // "fonts/SKSans-Bold.otf".
            binding.editText.setCustomFont("fonts/" + font + ".otf");
        }
        if (maxLength > 0) {
            // setFilters replaces any filters the edit text already had with this single length
            // filter.
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType != 0) {
            // 0 keeps whatever input type the inflated layout gave the edit text.
            binding.editText.setInputType(inputType);
        }
        binding.cbEye.setVisibility(showCheckbox ? VISIBLE : GONE);
        if (showCheckbox) {
            // A password row always becomes masked text, even when an inputType attribute was set
            // above.
            binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Checked shows plain text and unchecked masks it again.
            binding.cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
                binding.editText.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end after the transformation changes, so typing
                // continues after the existing text.
                binding.editText.setSelection(binding.editText.length());
            });
        }
        // The error view starts hidden, and no method here shows it.
        binding.tvError.setVisibility(GONE);
    }

    public String getText() {
        // Never returns null; an empty field gives "".
        return binding.editText.getText() == null ? "" : binding.editText.getText().toString();
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public void setTitleText(String title) {
        binding.titleTextView.setText(title);
        // Makes the title visible even when the XML attributes had hidden it.
        binding.titleTextView.setVisibility(View.VISIBLE);
    }

    public void setAddTextChangedListener(PublishSubject<String> subject) {
        // Each call attaches one more monitor for the given subject, and earlier monitors stay
        // attached.
        binding.editText.addTextChangedListener(new EditTextMonitor(subject));
    }
}
