/*
 * A shared row type whose constructors are told apart by their parameter lists: (String, int,
 * String, String) for sentences and phrases, (int, String, String) for vocabulary, one more String
 * to add imageName, and five arguments for a category. Every constructor sets id, and any field a
 * constructor skips stays null.
 */
package model;

/**
 * One row of the word lists: a sentence or phrase with its meaning, a vocabulary or word-book
 * word, or a word-book category. Each constructor fills the fields its list shows.
 */
public class WordItem {
    public int id;
    public String category;
    public String english;
    public String meaning;
    public String word;
    public String title;
    public String imageName;
    public String imageOn;

    /** A sentence or phrase (senTbl, phrTbl, sortlistTbl): its category, English text and meaning. */
    public WordItem(String category, int id, String english, String meaning) {
        this.category = category;
        this.id = id;
        this.english = english;
        this.meaning = meaning;
    }

    /** A vocabulary word. */
    public WordItem(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }

    /** A word-book word with the name of its picture. */
    public WordItem(int id, String word, String meaning, String imageName) {
        this(id, word, meaning);
        this.imageName = imageName;
    }

    /** A word-book category: its key, shown title, picture name and whether pictures are shown. */
    public WordItem(int id, String category, String title, String imageName, String imageOn) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.imageName = imageName;
        this.imageOn = imageOn;
    }
}
