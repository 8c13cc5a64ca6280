/*
 * Enables the given button only while the watched text field holds something other than
 * whitespace, re-checking after every change.
 */
package com.quatetix.note.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class NonEmptyTextWatcher implements TextWatcher {
    final LabelPickerCallback callback;
    private final EditText editText;
    private final Button button;

    NonEmptyTextWatcher(LabelPickerCallback callback,
            EditText editText, Button button) {
        this.callback = callback;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming first means input such as "   " keeps the button disabled, while " a" enables
        // it.
        boolean hasText = !TextUtils.isEmpty(editText.getText().toString()
                .trim());
        button.setEnabled(hasText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
