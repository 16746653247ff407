/*
 * Receives the zero-based position of the tapped entry in the dialog's names.
 */
package picker;

/** Told the index of the language picked in a LanguagePickerDialog. */
public interface LanguageSelectListener {
    void onLanguageSelected(int i);
}
