// Stands in for Material's TextInputLayout (com.google.android.material): only its five-int
// predicate interface f_2 is used.
package com.google.android.material.textfield;

public class TextInputLayout {
    public interface f_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
