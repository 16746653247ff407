/*
 * Dictionary search screen: onCreateView copies the prebuilt database, attaches the adapter and a
 * text watcher, then runs a first FicSearchTask. Each edit starts another task, which
 * prefix-searches the words table on a worker thread through the fragment's databaseHelper field
 * and builds FicBeans from columns 1 and 2. On the main thread the task hands the list to the
 * adapter, the static results field and the empty view. Tasks run one at a time, so the last
 * edit's result is the last shown.
 */
package app.dictionary3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapter.FicWordAdapter;
import app.dictionary.DictionaryDatabaseHelper;
import fragment.BaseFragment;
import app.data.FicBean;

/**
 * Searches the words table by English prefix as the text changes. The static results field holds
 * the latest finished list.
 */
public class FicFragment extends BaseFragment {
    public EditText searchInput;

    public View rootView;
    public ListView listView;
    public TextView emptyView;
    public DictionaryDatabaseHelper databaseHelper;
    public FicWordAdapter adapter;
    /**
     * Shared by all instances and replaced wholesale by each finished search.
     */
    public static List<FicBean> results = new ArrayList();
    /**
     * Static and shared by every instance, starting at 0.
     */
    public static int selectedRow = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.tortator.hindi.udictionary.R.layout.fic_main, container, false);
        // Looked up in the inflated layout, so this must come after inflate.
        listView = (ListView) rootView.findViewById(com.applovin.sdk.R.id.list_item);

        // Must be assigned before the first FicSearchTask starts, because doInBackground reads
        // this field rather than a copy.
        databaseHelper = new DictionaryDatabaseHelper(getContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            // A failed copy throws Error, which ends the app rather than showing the dialog below.
            databaseHelper.copyDatabase();
        } catch (IOException e) {
            throw new Error("Error copying database");
        }

        // The dialog later takes its context from this adapter's activity field.
        adapter = new FicWordAdapter(getActivity());
        listView.setAdapter(adapter);

        searchInput = (EditText) rootView.findViewById(com.tortator.hindi.udictionary.R.id.input);
        emptyView = (TextView) rootView.findViewById(com.tortator.hindi.udictionary.R.id.empty);
        searchInput.addTextChangedListener(new FicTextWatcher());
        // Moves the cursor to the end of any existing text.
        searchInput.setSelection(searchInput.getText().length());

        // Runs a first search with the current text. Empty text matches every row.
        new FicSearchTask(adapter)
                .execute(searchInput.getText().toString());
        return rootView;
    }

    /**
     * Starts a search on every change; the before and after hooks do nothing.
     */
    public final class FicTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text change starts a new task. Tasks started with execute() run one after
            // another.
            new FicSearchTask(adapter)
                    .execute(searchInput.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public final class FicSearchTask extends AsyncTask<String, Integer, List<FicBean>> {
        // Enclosing fragment, reached by the dialog listener.
        public final FicFragment outer = FicFragment.this;
        /**
         * The same adapter the list view shows, so changing its items redraws that list.
         */
        public FicWordAdapter adapter;

        public FicSearchTask(FicWordAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final List<FicBean> doInBackground(String... params) {
            // Uses the fragment's databaseHelper as it stands when the task runs, not when the
            // task was created.
            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            // Prefix match: "ab" becomes "ab%". The text is bound, not spliced into the SQL. A
            // typed % or _ still acts as a wildcard.
            Cursor cursor = db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?", new String[]{params[0] + "%"});

            // A fresh list per run, so the one handed to the adapter is never filled again by a
            // later task.
            List<FicBean> results = new ArrayList();
            // Rows come in table order since the query has no ORDER BY; SQLite's LIKE ignores
            // ASCII case by default, so "Ab" also yields "abacus".
            while (cursor.moveToNext()) {
                int _id = cursor.getInt(0);
                String bangla = cursor.getString(1);
                String english = cursor.getString(2);
                String frequency = cursor.getString(3);
                // Columns 1 and 2 become the bean's two fields, in that order.
                results.add(new FicBean(bangla, english));
            }

            cursor.close();

            // Later tasks still work because getReadableDatabase reopens a database the helper has
            // closed.
            db.close();

            return results;
        }

        /**
         * Runs on the main thread, so it may update the adapter and the empty view directly.
         */
        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(List<FicBean> results) {
            // A null list shows a dialog with a single neutral Exit button instead of updating the
            // adapter.
            if (results == null) {
                new AlertDialog.Builder(adapter.activity).setTitle("Sorry!")
                        .setMessage("Your phone doesn't support pre-built database")
                        .setNeutralButton("Exit", new FicDialogListener(this)).create().show();
            } else {
                // The adapter takes this list itself, then is told to redraw.
                adapter.items = results;
                adapter.notifyDataSetChanged();
            }

            // Static, so the latest list outlives this fragment instance and is seen by every
            // instance.
            FicFragment.results = results;

            // The empty view shows only when there are no matches.
            emptyView.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
