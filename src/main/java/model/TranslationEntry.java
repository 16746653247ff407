/*
 * A plain holder with public fields and no constructor, so every field stays null until a caller
 * assigns it.
 */
package model;

import android.graphics.drawable.Drawable;

/** One translator row: the text and its translation, both languages' names and flags, and the code it is spoken in. */
public class TranslationEntry {
    public String sourceText;
    public String translatedText;
    public String sourceLanguageName;
    public String targetLanguageName;
    public Drawable sourceFlag;
    public Drawable targetFlag;
    public String targetLangCode;
}
