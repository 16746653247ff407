/*
 * A plain holder with public fields. The three-argument constructor leaves sentence null and the
 * empty one leaves every field null, so readers must allow for missing values.
 */
package model;

/** A bookmarked or looked-up word with its meaning, part of speech and example sentence. */
public class BookmarkItem {
    public String word;
    public String meaning;
    public String pos;
    public String sentence;

    public BookmarkItem() {
    }

    public BookmarkItem(String word, String meaning, String pos) {
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
    }

    public BookmarkItem(String word, String meaning, String pos, String sentence) {
        this(word, meaning, pos);
        this.sentence = sentence;
    }
}
