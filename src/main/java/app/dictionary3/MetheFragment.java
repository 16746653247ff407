/*
 * Dictionary search screen. Creating the view prepares the database, wires the list to an adapter
 * and starts a load for the input's current text, and every later edit starts another load. Each
 * MetheLoadTask queries on a background thread through Searcher and turns the rows into beans.
 * Back on the main thread it puts them into the adapter and the static results, and sets the empty
 * view's visibility. The helper is created and copied before any task runs, and all tasks share
 * that helper and adapter. A new task does not cancel the earlier ones.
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

import adapter.MethematicsAdapter;
import fragment.BaseFragment;
import app.data.MetheBean;
import app.dictionary.MetheDatabaseHelper;
import app.search.Searcher;
import com.tortator.hindi.udictionary.R;

/**
 * Search screen that reruns a database lookup on every edit of the input box and lists the
 * matches, or shows the empty view when there are none.
 */
public class MetheFragment extends BaseFragment {
    /**
     * Created in onCreateView and handed to every load task; each task opens a readable database
     * from it and closes that database when its loop ends.
     */
    public MetheDatabaseHelper databaseHelper;

    public EditText searchInput;
    public TextView emptyView;
    public View rootView;

    public static int selectedRow = 0;

    public ListView listView;

    public MethematicsAdapter adapter;

    public static List<MetheBean> results = new ArrayList<>();

    public MetheFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fic_main, container, false);

        // The list view's id comes from a library's R class rather than the app's own R.
        listView = (ListView) rootView.findViewById(com.applovin.sdk.R.id.list_item);

        // getContext returns the host activity, so the fragment must already be attached to a host
        // here.
        databaseHelper = new MetheDatabaseHelper(getContext());
        // The writable open happens before copyDatabase; the returned handle is not kept.
        databaseHelper.getWritableDatabase();
        try {
            databaseHelper.copyDatabase();
        } catch (IOException e) {
            // A failed copy ends view creation with an Error; the IOException is not attached as
            // its cause.
            throw new Error("Error copying database");
        }

        // Built from the activity; onPostExecute later takes that activity from adapter.activity
        // as the dialog's context.
        adapter = new MethematicsAdapter(getActivity());
        listView.setAdapter(adapter);

        searchInput = (EditText) rootView.findViewById(R.id.input);
        emptyView = (TextView)rootView.findViewById(R.id.empty);

        // One watcher for the field's lifetime; it reads searchInput, databaseHelper and adapter
        // when text changes, so all three are set before it is added.
        MetheSearchTextWatcher watcher = new MetheSearchTextWatcher();
        searchInput.addTextChangedListener(watcher);

        // Places the cursor after any text the field already holds, e.g. at 4 for a four-character
        // word.
        searchInput.setSelection(searchInput.getText().length());

        String countDataset = searchInput.getText().toString();

        // Initial load with the current text, which may be empty, so the list is filled before any
        // typing.
        MetheLoadTask task = new MetheLoadTask(databaseHelper, adapter);
        task.execute(countDataset);

        return rootView;
    }


    /**
     * Starts a new search after every change; the before and after hooks do nothing.
     */
    public final class MetheSearchTextWatcher implements TextWatcher {

        @Override
        public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // Uses the field's whole text; the change positions are ignored.
            String countDataset = searchInput.getText().toString();

            // A new task each time, because an AsyncTask instance can be executed only once.
            MetheLoadTask task = new MetheLoadTask(databaseHelper, adapter);
            // Nothing cancels the earlier tasks, so the list ends up showing the rows of whichever
            // task's onPostExecute runs last.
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

    /**
     * Runs the query on a background thread and applies the rows on the main thread.
     */
    public final class MetheLoadTask extends AsyncTask<String, Void, List<MetheBean>> {

        // Enclosing fragment, reached by the exit dialog listener.
        final MetheFragment fragment = MetheFragment.this;

        /**
         * The fragment's shared helper, not owned by the task.
         */
        public MetheDatabaseHelper database;
        public MethematicsAdapter adapter;

        public MetheLoadTask(MetheDatabaseHelper database, MethematicsAdapter adapter) {
            this.database = database;
            this.adapter = adapter;
        }

        @Override
        public final List<MetheBean> doInBackground(String... params) {
            // Only the first argument is read, so execute must be given at least one string.
            String countDataset = params[0];

            // Opened on the background thread for this run only and closed after the loop.
            SQLiteDatabase db = database.getReadableDatabase();
            // Prefix query: the text "ab" gives every words row whose en_word starts with "ab",
            // and empty text gives all rows.
            Cursor cursor = Searcher.search(countDataset, db);
            List<MetheBean> result = new ArrayList<MetheBean>();
            // Only columns 1 and 2 go into each bean.
            while (cursor.moveToNext()) {

                int id = cursor.getInt(0);
                String methematicsID = cursor.getString(1);
                String methematicsName = cursor.getString(2);
                String methematicsSort = cursor.getString(3);
                // Beans are added in cursor order.
                result.add(new MetheBean(methematicsID, methematicsName));
            }

            // Cursor and database are closed before the list is handed back.
            cursor.close();
            db.close();
            return result;
        }

        /**
         * Runs on the main thread, so the adapter, the dialog and the empty view can be touched
         * here.
         */
        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(List<MetheBean> result) {
            // A null list shows a dialog whose only button closes the activity.
            if (result == null) {
                // The dialog gets the same two texts, button label and exit listener as on the
                // other search screens, set on the builder's parameters.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                builder.setTitle("Sorry!");
                builder.setMessage("Your phone doesn't support pre-built database");
                MetheExitListener listener = new MetheExitListener(this);
                builder.setNeutralButton("Exit", listener);
                builder.create().show();
            } else {
                // The items are replaced first and the adapter is notified second, so the list
                // redraws with the new rows; a three-row result shows three rows.
                adapter.items = result;
                adapter.notifyDataSetChanged();
            }

            // The latest list is also stored in the static results, which every instance of this
            // fragment shares.
            results = result;

            // Hidden for one or more matches, shown for zero.
            if (results.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }

    }
}
