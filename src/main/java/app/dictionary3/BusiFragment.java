/*
 * Dictionary search screen: onCreateView copies the prebuilt database, attaches the adapter and a
 * text watcher, then starts a first search. Every edit starts a BusiSearchTask, whose
 * doInBackground asks Searcher.search for a cursor and turns its rows into BusiBeans, and whose
 * onPostExecute gives the list to the adapter, the static results field and the empty view. The
 * task reads the fragment's databaseHelper field, so onCreateView must set it before any task
 * runs.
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

import adapter.BusinessAdapter;
import app.dictionary.BusiDatabaseHelper;
import fragment.BaseFragment;
import app.data.BusiBean;
import app.search.Searcher;

/**
 * Searches the word database as the text changes. The static results field holds the list from the
 * latest finished search.
 */
public class BusiFragment extends BaseFragment {
    public EditText searchInput;

    public View rootView;
    public ListView listView;
    public TextView emptyView;
    public BusiDatabaseHelper databaseHelper;
    public BusinessAdapter adapter;
    /**
     * Shared by all instances and replaced wholesale by each finished search, so readers see the
     * newest list.
     */
    public static List<BusiBean> results = new ArrayList();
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

        databaseHelper = new BusiDatabaseHelper(getContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            // A failed copy throws Error, which ends the app rather than showing the dialog below.
            databaseHelper.copyDatabase();
        } catch (IOException e) {
            throw new Error("Error copying database");
        }

        // The dialog later takes its context from this adapter's activity field.
        adapter = new BusinessAdapter(getActivity());
        listView.setAdapter(adapter);

        searchInput = (EditText) rootView.findViewById(com.tortator.hindi.udictionary.R.id.input);
        emptyView = (TextView) rootView.findViewById(com.tortator.hindi.udictionary.R.id.empty);
        searchInput.addTextChangedListener(new BusiTextWatcher());
        // Moves the cursor to the end of any existing text.
        searchInput.setSelection(searchInput.getText().length());

        // Runs a first search with the current text, so the list is filled before any typing.
        new BusiSearchTask(adapter)
                .execute(searchInput.getText().toString());
        return rootView;
    }

    /**
     * Starts a search on every change; the before and after hooks do nothing.
     */
    public final class BusiTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text change starts a new task. Tasks started with execute() run one after
            // another.
            new BusiSearchTask(adapter)
                    .execute(searchInput.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Takes only the adapter. The database helper is read from the fragment field when the search
     * runs.
     */
    public final class BusiSearchTask extends AsyncTask<String, Integer, List<BusiBean>> {
        // Enclosing fragment, reached by the dialog listener.
        public final BusiFragment outer = BusiFragment.this;
        /**
         * The same adapter the list view shows, so changing its items redraws that list.
         */
        public BusinessAdapter adapter;

        public BusiSearchTask(BusinessAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs on a worker thread; it touches only the database, never views.
         */
        @Override
        public final List<BusiBean> doInBackground(String... params) {
            // Uses the fragment's databaseHelper as it stands when the task runs, not when the
            // task was created.
            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            // Only the first argument is searched; execute is always given the input's whole text.
            Cursor cursor = Searcher.search(params[0], db);

            // A fresh list per run, so the one handed to the adapter is never filled again by a
            // later task.
            List<BusiBean> results = new ArrayList();
            // moveToNext starts before the first row, so an empty cursor leaves the list empty
            // rather than null.
            while (cursor.moveToNext()) {
                int _id = cursor.getInt(0);
                String bangla = cursor.getString(1);
                String english = cursor.getString(2);
                String frequency = cursor.getString(3);
                // Columns 1 and 2 become the bean's two fields, in that order.
                results.add(new BusiBean(bangla, english));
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
        public final void onPostExecute(List<BusiBean> results) {
            // A null list shows a dialog with a single neutral Exit button instead of updating the
            // adapter.
            if (results == null) {
                new AlertDialog.Builder(adapter.activity).setTitle("Sorry!")
                        .setMessage("Your phone doesn't support pre-built database")
                        .setNeutralButton("Exit", new BusiDialogListener(this)).create().show();
            } else {
                // The adapter takes this list itself, then is told to redraw.
                adapter.items = results;
                adapter.notifyDataSetChanged();
            }

            // Static, so the latest list outlives this fragment instance.
            BusiFragment.results = results;

            // The empty view shows only when there are no matches.
            emptyView.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
