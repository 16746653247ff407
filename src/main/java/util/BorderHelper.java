/*
 * Two unrelated helpers. readAll drains a stream to its end in 4096-byte chunks and decodes the
 * bytes as UTF-8 only once, so characters split across chunks stay intact; the caller still owns
 * and closes the stream. apply sets a drawable resource as a view's background.
 */
package util;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BorderHelper {
    /** The whole stream as UTF-8 text. */
    public static String readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    /** Gives view the drawable as its background. */
    public static void apply(Context context, int drawableRes, View view) {
        view.setBackground(context.getDrawable(drawableRes));
    }
}
