package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.WordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled databases as the app's own helpers copy and query them. */
@RunWith(RobolectricTestRunner.class)
public class BundledDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int count(SQLiteDatabase db, String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Each subject fragment opens its helper, copies the asset and runs the en_word prefix query. */
    private static void assertSubject(SQLiteOpenHelper helper, Callable<?> copy, String prefix) throws Exception {
        helper.getWritableDatabase();
        copy.call();
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "SELECT * FROM words WHERE en_word LIKE ?";
        assertEquals(10, count(db, sql, "%"));
        assertTrue(count(db, sql, prefix + "%") > 0);
        assertEquals(0, count(db, sql, "zzz%"));
        db.close();
    }

    @Test
    public void everySubjectDictionaryIsCopiedAndSearchedByPrefix() throws Exception {
        AccDatabaseHelper acc = new AccDatabaseHelper(context);
        assertSubject(acc, () -> { acc.copyDatabase(); return null; }, "Deb");
        AnatoDatabaseHelper anato = new AnatoDatabaseHelper(context);
        assertSubject(anato, () -> { anato.copyDatabase(); return null; }, "He");
        BusiDatabaseHelper busi = new BusiDatabaseHelper(context);
        assertSubject(busi, () -> { busi.copyDatabase(); return null; }, "Pro");
        ChaDatabaseHelper cha = new ChaDatabaseHelper(context);
        assertSubject(cha, () -> { cha.copyDatabase(); return null; }, "at");
        MediDatabaseHelper medi = new MediDatabaseHelper(context);
        assertSubject(medi, () -> { medi.copyDatabase(); return null; }, "Fe");
        MetheDatabaseHelper methe = new MetheDatabaseHelper(context);
        assertSubject(methe, () -> { methe.copyDatabase(); return null; }, "Tri");
        DictionaryDatabaseHelper fic = new DictionaryDatabaseHelper(context);
        assertSubject(fic, () -> { fic.copyDatabase(); return null; }, "Tax");
    }

    @Test
    public void sentencesPhrasesAndTheRepeatedInsertsThatMustFail() {
        DictionaryDatabase data = new DictionaryDatabase(context);
        ArrayList<WordItem> phrases = data.findPhrases("book");
        assertEquals("I love reading a book", phrases.get(0).english);
        // No sentence holds the Hindi text, so the meanings are searched instead.
        assertEquals("Good morning", ((WordItem) data.findPhrases("सुप्रभात").get(0)).english);
        WordItem sentence = data.findSentences("cat").get(0);
        assertEquals("The cat sat on the mat.", sentence.english);
        assertEquals("NA", sentence.meaning);
        assertEquals(0, data.findSentences("mat").size());

        assertTrue(data.addSortItem("सुप्रभात", "Good morning") != -1);
        assertEquals(-1, data.addSortItem("सुप्रभात", "Good morning"));
        ContentValues values = new ContentValues();
        values.put(data.wordColumn, "water");
        values.put(data.meaningColumn, "पानी");
        values.put(data.posColumn, " ");
        assertTrue(data.db.insert(data.historyTable, null, values) != -1);
        assertTrue(data.db.insert(data.historyTable, null, values) != -1);
        values.put(data.sentenceAltColumn, " ");
        assertTrue(data.db.insert(data.bookmarkTable, null, values) != -1);
        assertEquals(-1, data.db.insert(data.bookmarkTable, null, values));
        // A second opening sees what the first one stored.
        assertEquals(1, count(new DictionaryDatabase(context).db, "SELECT * FROM sortlistTbl"));
    }

    @Test
    public void vocabularyAndIdiomDatabasesAreCopiedFromTheAssets() throws Exception {
        SQLiteDatabase nn = new NnDatabaseHelper(context).getWritableDatabase();
        assertEquals(10, count(nn, "SELECT * FROM wbTbl"));

        IdiomDatabaseHelper idioms = new IdiomDatabaseHelper(context);
        idioms.copyIfMissing();
        Cursor c = idioms.getReadableDatabase().rawQuery("SELECT _id, name, (select count(_id)from idiom where categoryid = categories._id) as count FROM categories order by _id", null);
        c.moveToFirst();
        assertEquals("Animals", c.getString(1));
        assertEquals("3", c.getString(2));
        c.close();
    }
}
