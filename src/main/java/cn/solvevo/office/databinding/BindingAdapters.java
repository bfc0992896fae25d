package cn.solvevo.office.databinding;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/** The adapters the data-bound layouts use. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the password as text, or hides it, keeping the cursor at the end. */
    public static void setShowPassword(EditText editText, boolean show) {
        editText.setTransformationMethod(show
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, so typing continues at the end whichever way
        // the text is shown.
        editText.setSelection(editText.getText().length());
    }

    /**
     * A null listener clears any listener set before.
     */
    public static void setOnCheckedChange(CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
