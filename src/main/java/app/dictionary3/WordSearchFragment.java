/*
 * Runs a search-as-you-type word lookup against a bundled SQLite database and shows the matches in
 * a list. onCreateView copies the database, wires the adapter and text watcher, then starts a
 * first load for the input's current text. Each text change starts a new WordLoadTask that queries
 * through Searcher off the main thread and builds AnatoBean rows. Its onPostExecute swaps those
 * rows into the adapter, stores them in the static results list and toggles the empty-state view.
 * A null result instead shows an exit dialog whose button finishes the activity.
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

import adapter.AnatomyAdapter;
import fragment.BaseFragment;
import app.data.AnatoBean;
import app.dictionary.AnatoDatabaseHelper;
import app.search.Searcher;
import com.tortator.hindi.udictionary.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordSearchFragment extends BaseFragment {

    public AnatoDatabaseHelper databaseHelper;

    public EditText searchInput;
    public TextView emptyView;
    public View rootView;

    public static int selectedRow = 0;

    public ListView listView;
    public AnatomyAdapter adapter;

    /**
     * Static, so it is shared by every instance and holds the rows from whichever load finished
     * last.
     */
    public static List<AnatoBean> results = new ArrayList<>();


    public WordSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fic_main, container, false);

        listView = (ListView) rootView.findViewById(com.applovin.sdk.R.id.list_item);

        databaseHelper = new AnatoDatabaseHelper(getContext());
        databaseHelper.getWritableDatabase();
        try {
            databaseHelper.copyDatabase();
        } catch (IOException e) {
            // A failed copy is rethrown as an unchecked Error, stopping view creation, since
            // onCreateView cannot declare IOException.
            throw new Error("Error copying database");
        }

        adapter = new AnatomyAdapter(getActivity());
        listView.setAdapter(adapter);

        searchInput = (EditText) rootView.findViewById(R.id.input);
        emptyView = (TextView)rootView.findViewById(R.id.empty);

        WordSearchTextWatcher watcher = new WordSearchTextWatcher();
        searchInput.addTextChangedListener(watcher);

        // Moves the cursor after any existing text so typing appends to it.
        searchInput.setSelection(searchInput.getText().length());

        String countDataset = searchInput.getText().toString();

        // Initial load so the list is filled before the user types; the query is whatever text the
        // input already holds.
        WordLoadTask task = new WordLoadTask(databaseHelper, adapter);
        task.execute(countDataset);

        return rootView;
    }

    public final class WordSearchTextWatcher implements TextWatcher {

        @Override
        public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // Reads the whole field rather than the changed slice, so each task searches the full
            // current query; typing "ab" runs a search for "a" and then one for "ab".
            String countDataset = searchInput.getText().toString();

            WordLoadTask task = new WordLoadTask(databaseHelper, adapter);
            task.execute(countDataset);

        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public final void afterTextChanged(Editable s) {

        }

    }

    public final class WordLoadTask extends AsyncTask<String, Void, List<AnatoBean>> {

        // Enclosing fragment, reached by the exit dialog listener.
        final WordSearchFragment fragment = WordSearchFragment.this;

        public AnatoDatabaseHelper database;
        public AnatomyAdapter adapter;

        public WordLoadTask(AnatoDatabaseHelper database, AnatomyAdapter adapter) {
            this.database = database;
            this.adapter = adapter;
        }

        @Override
        public final List<AnatoBean> doInBackground(String... params) {

            // Only the first parameter is read, and both execute calls pass a single query string.
            String countDataset = params[0];
            SQLiteDatabase db = database.getReadableDatabase();
            Cursor cursor = Searcher.search(countDataset, db);

            List<AnatoBean> result = new ArrayList<AnatoBean>();
            // Columns are read by position, and only columns 1 and 2 reach the bean, as its ID and
            // name.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String anatomyID = cursor.getString(1);
                String anatomyName = cursor.getString(2);
                String anatomySort = cursor.getString(3);
                result.add(new AnatoBean(anatomyID, anatomyName));
            }

            // The cursor is closed before the database it was read from.
            cursor.close();
            db.close();
            return result;
        }

        @SuppressWarnings("deprecation")
        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(List<AnatoBean> result) {
            // A null list takes the dialog path instead of updating the adapter, and the dialog's
            // only button ends the activity.
            if (result == null) {
                new AlertDialog.Builder(adapter.activity).setTitle("Sorry!")
                        .setMessage("Your phone doesn't support pre-built database")
                        .setNeutralButton("Exit", new WordExitListener(this)).create().show();
            } else {
                adapter.items = result;
                adapter.notifyDataSetChanged();
            }

            // Updated after the adapter, so the empty-view check below looks at the same list the
            // adapter shows.
            results = result;

            // An empty list shows the empty-state text and any match hides it.
            if (results.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }
    }
}
