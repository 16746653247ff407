/*
 * Shows a searchable word list. When the view is created, the fragment copies the bundled
 * database, binds an AccountAdapter to the list and runs a DictionarySearchTask on the current
 * input. Each text change starts another task, which queries through Searcher on a worker thread.
 * Back on the main thread, the task swaps the adapter's items and toggles the empty view. The
 * latest result list is also kept in a static field that all instances share.
 */
package app.dictionary3;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapter.AccountAdapter;
import app.dictionary.AccDatabaseHelper;
import fragment.BaseFragment;
import app.data.AccBean;
import app.search.Searcher;

public class DictionaryFragment extends BaseFragment {
    public EditText searchInput;

    public View rootView;
    public ListView listView;
    public TextView emptyView;
    public AccDatabaseHelper databaseHelper;
    public AccountAdapter adapter;
    /**
     * Static, so it outlives any one fragment and is replaced by every search that finishes.
     */
    public static List<AccBean> results = new ArrayList();
    public static int selectedRow = 0;

    public final class DictionaryTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change starts a separate task while earlier ones keep running, so whichever
            // finishes last decides what the list shows.
            new DictionarySearchTask(databaseHelper, adapter)
                    .execute(searchInput.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                               ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.tortator.hindi.udictionary.R.layout.fic_main, container, false);
        listView = (ListView) rootView.findViewById(com.applovin.sdk.R.id.list_item);

        databaseHelper = new AccDatabaseHelper(getContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            // A failed copy becomes an Error, so the view is never created without the database.
            databaseHelper.copyDatabase();
        } catch (IOException e) {
            throw new Error("Error copying database");
        }

        adapter = new AccountAdapter(getActivity());
        listView.setAdapter(adapter);

        searchInput = (EditText) rootView.findViewById(com.tortator.hindi.udictionary.R.id.input);
        emptyView = (TextView) rootView.findViewById(com.tortator.hindi.udictionary.R.id.empty);
        searchInput.addTextChangedListener(new DictionaryTextWatcher());
        // Puts the cursor after any text already present; with four characters it goes to index 4.
        searchInput.setSelection(searchInput.getText().length());

        // An initial search fills the list before the user types anything.
        new DictionarySearchTask(databaseHelper, adapter)
                .execute(searchInput.getText().toString());
        return rootView;
    }

    /**
     * doInBackground runs the query on a worker thread, and onPostExecute applies its list on the
     * main thread.
     */
    public final class DictionarySearchTask extends AsyncTask<String, Integer, List<AccBean>> {
        // Enclosing fragment, reached by the dialog listener.
        public final DictionaryFragment outer = DictionaryFragment.this;
        public AccountAdapter adapter;
        public AccDatabaseHelper databaseHelper;

        public DictionarySearchTask(AccDatabaseHelper databaseHelper, AccountAdapter adapter) {
            this.databaseHelper = databaseHelper;
            this.adapter = adapter;
        }

        @Override
        public final List<AccBean> doInBackground(String... params) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            // Only the first string passed to execute is used as the query.
            Cursor cursor = Searcher.search(params[0], db);

            List<AccBean> results = new ArrayList();
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 is the id, 1 and 2 are the two text fields
                // stored in AccBean, and 3 is the frequency; only columns 1 and 2 are kept.
                int _id = cursor.getInt(0);
                String bangla = cursor.getString(1);
                String english = cursor.getString(2);
                String frequency = cursor.getString(3);
                results.add(new AccBean(bangla, english));
            }

            cursor.close();

            db.close();

            return results;
        }

        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(List<AccBean> results) {
            // A null list brings up a dialog whose Exit button is handled by
            // DictionaryDialogListener; otherwise the adapter gets the new list and redraws.
            if (results == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                builder.setTitle("Sorry!");
                builder.setMessage("Your phone doesn't support pre-built database");
                DictionaryDialogListener listener = new DictionaryDialogListener(this);
                builder.setNeutralButton("Exit", listener);
                builder.create().show();
            } else {
                adapter.items = results;
                adapter.notifyDataSetChanged();
            }

            // Set after either branch, so the static field always holds the outcome of the latest
            // finished search.
            DictionaryFragment.results = results;

            // The empty view shows only when there are no matches.
            emptyView.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
