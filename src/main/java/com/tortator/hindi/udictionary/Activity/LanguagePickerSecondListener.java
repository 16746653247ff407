/*
 * Click handler that shows the language picker passed in on every tap of its view; it holds no
 * other state.
 */
package com.tortator.hindi.udictionary.Activity;

import android.view.View;

import picker.LanguagePickerDialog;

public final class LanguagePickerSecondListener implements View.OnClickListener {
    public final LanguagePickerDialog picker;

    public LanguagePickerSecondListener(LanguagePickerDialog picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.picker.show();
    }
}
