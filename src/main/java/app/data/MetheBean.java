/*
 * Plain holder pairing a term with its meaning; both public fields stay mutable after
 * construction.
 */
package app.data;

/** A term of the subject dictionary and its meaning (words.en_word and the meaning column). */
public final class MetheBean {
    public String title;
    public String description;

    public MetheBean(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
