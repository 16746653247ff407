/*
 * Queries and fills dictionary tables through the db handle inherited from ShareHelper. Both
 * finders build a LIKE selection from the public name fields and bind word wrapped in wildcards.
 * They cap the cursor at five rows, turn each row into a WordItem and close every cursor before
 * returning. addSortItem writes one row to sortlistTbl.
 */
package app.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import database.ShareHelper;
import model.WordItem;
import strings.StringBuilders;

import java.util.ArrayList;
import java.util.Comparator;

public final class DictionaryDatabase extends ShareHelper {

    /**
     * Orders strings by length alone, shortest first, so strings of equal length compare as equal;
     * any argument that is not a String throws ClassCastException.
     */
    public static final class LengthComparator implements Comparator {
        @Override
        public final int compare(Object str1, Object str2) {
            return Integer.compare(((String)str1).length(), ((String)str2).length());
        }
    }

    /**
     * Table and column names are public mutable fields read each time a query is built, so
     * reassigning one changes every later query that uses it.
     */
    public String bookmarkTable = "dicBookmarkTbl";
    public String categoryColumn = "category";
    public String categoryTwoColumn = "category_two";
    public String haveImageColumn = "have_image";
    public String historyTable = "dicHistoryTbl";
    public String imgLocationColumn = "img_location";
    public String meaningColumn = "meaning";
    public String sentenceColumn = "sentence";
    public String posColumn = "pos";
    public String scientificNameColumn = "scientific_name";
    public String searchTagColumn = "search_tag";
    /**
     * Holds the same name as sentenceColumn; likewise englishTable and englishWordTable both name
     * engTbl.
     */
    public String sentenceAltColumn = "sentence";
    public String sentenceTable = "senTbl";
    public String englishTable = "engTbl";
    public String englishWordTable = "engTbl";
    public String wordColumn = "word";
    public String idColumn = "_id";

    /**
     * Finds up to five phrTbl rows whose sentence contains word, newest sentence text first. Only
     * when none match does it search meaning, so results never mix the two searches. Returns an
     * empty list when neither matches. word is bound as an argument, but % and _ inside it still
     * act as LIKE wildcards.
     */
    public final ArrayList findPhrases(String word) {
        ArrayList phrases = new ArrayList();
        // For word "cat" the bound argument is "%cat%", matching cat anywhere in the sentence, and
        // rows come sorted by sentence text in descending order.
        Cursor query = this.db.query(
                "phrTbl",
                new String[]{this.idColumn, this.categoryColumn, this.sentenceColumn, this.meaningColumn},
                StringBuilders.concatTo(new StringBuilder(), this.sentenceColumn, " LIKE?"),
                new String[]{StringBuilders.concat("%", word, "%")},
                null,
                null,
                this.sentenceColumn + " DESC",
                "5");
        // The getCount check picks which search runs; moveToFirst then guards the loop so no row
        // is read from an empty cursor.
        if (query.getCount() > 0) {
            if (query.moveToFirst()) {
                do {
                    // Each item takes the row's category, _id, sentence and meaning, read by
                    // column name so projection order does not matter.
                    phrases.add(
                            new WordItem(
                                    query.getString(query.getColumnIndexOrThrow(this.categoryColumn)),
                                    query.getInt(query.getColumnIndexOrThrow(this.idColumn)),
                                    query.getString(query.getColumnIndexOrThrow(this.sentenceColumn)),
                                    query.getString(query.getColumnIndexOrThrow(this.meaningColumn))));
                } while (query.moveToNext());
            }
        } else {
            // No sentence matched, so search the meanings instead
            Cursor query2 = this.db.query(
                    true,
                    "phrTbl",
                    new String[]{this.idColumn, this.categoryColumn, this.sentenceColumn, this.meaningColumn},
                    StringBuilders.concatTo(new StringBuilder(), this.meaningColumn, " LIKE?"),
                    new String[]{StringBuilders.concat("%", word, "%")},
                    null,
                    null,
                    this.idColumn + " DESC",
                    "5");
            // Unlike the first query, this one is DISTINCT and ordered by _id descending, so
            // repeated rows are dropped and the highest ids come first.
            if (query2.getCount() > 0) {
                if (query2.moveToFirst()) {
                    do {
                        phrases.add(
                                new WordItem(
                                        query2.getString(query.getColumnIndexOrThrow(this.categoryColumn)),
                                        query2.getInt(query.getColumnIndexOrThrow(this.idColumn)),
                                        query2.getString(query.getColumnIndexOrThrow(this.sentenceColumn)),
                                        query2.getString(query.getColumnIndexOrThrow(this.meaningColumn))));
                    } while (query2.moveToNext());
                }
            }
            // query2 exists only in this branch and is closed here, while the first cursor is
            // closed below on both paths.
            query2.close();
        }
        query.close();
        return phrases;
    }

    /**
     * Returns up to five senTbl rows, lowest _id first, or an empty list when no sentence matches.
     */
    public final ArrayList<WordItem> findSentences(String word) {
        ArrayList<WordItem> sentences = new ArrayList<>();
        // The spaces around word match only whole words inside a sentence. "cat" matches "a cat
        // sat" but not "cats", nor a sentence that starts or ends with "cat".
        Cursor query = this.db.query(
                this.sentenceTable,
                new String[]{this.idColumn, this.wordColumn, this.posColumn, this.sentenceColumn},
                StringBuilders.concatTo(new StringBuilder(), this.sentenceColumn, " LIKE?"),
                new String[]{StringBuilders.concat("% ", word, " %")},
                null,
                null,
                this.idColumn + " ASC",
                "5");
        if (query.getCount() > 0) {
            if (query.moveToFirst()) {
                do {
                    // The pos value takes the slot that findPhrases fills with category, and the
                    // last slot holds the fixed text "NA" since this query reads no meaning.
                    sentences.add(
                            new WordItem(
                                    query.getString(query.getColumnIndexOrThrow(this.posColumn)),
                                    query.getInt(query.getColumnIndexOrThrow(this.idColumn)),
                                    query.getString(query.getColumnIndexOrThrow(this.sentenceColumn)),
                                    "NA"));
                } while (query.moveToNext());
            }
        }
        query.close();
        return sentences;
    }

    public DictionaryDatabase(Context context) {
        super(context);
    }

    /**
     * Inserts str as the meaning and str2 as the sentence, the reverse of parameter order, and
     * returns the insert's result as a long.
     */
    public final long addSortItem(String str, String str2) {
        ContentValues contentValues = new ContentValues();
        // Category is set to a single space, so rows added here never leave it unset.
        contentValues.put(this.categoryColumn, " ");
        contentValues.put(this.sentenceColumn, str2);
        contentValues.put(this.meaningColumn, str);
        return this.db.insert("sortlistTbl", null, contentValues);
    }
}
