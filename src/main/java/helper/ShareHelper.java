/*
 * Two text helpers for the translator. share offers the text to apps that take plain text through
 * the system chooser, and cleanResult pulls the translation out of a reply body.
 */
package helper;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

/** The translator's share chooser, and the reader of the translate endpoint's reply. */
public class ShareHelper {
    public final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The reply is a JSON array whose first element lists the [translated, original, ...] segments; their
     * translations joined, with the placeholders the request put in for "&" and "/" turned back. An unreadable
     * reply gives "".
     */
    public String cleanResult(String body) {
        StringBuilder result = new StringBuilder();
        try {
            // For [[["Hola","Hello"],[" mundo"," world"]]] the result is "Hola mundo", since only
            // element 0 of each segment is read.
            JSONArray segments = new JSONArray(body).getJSONArray(0);
            for (int i = 0; i < segments.length(); i++) {
                result.append(segments.getJSONArray(i).getString(0));
            }
        } catch (JSONException e) {
            return "";
        }
        // The placeholders are replaced after joining, so one split across two segments is still
        // turned back.
        return result.toString().replace("^~^", "&").replace("~~", "/");
    }
}
