// Stand-in for Material's text input layout (Material can't be had here): only its nested callback
// type f_2, which BundleExtractorAdapter declares and whose members it does not call.
package com.google.android.material.textfield;

public class TextInputLayout {
    public interface f_2 {
    }
}
