/*
 * Two small helpers. One formats the current date with the caller's SimpleDateFormat, and the
 * other prints a label joined directly to a number, so "Count: " and 5 print "Count: 5".
 */
package dates;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
    /** Today's date in the given format. */
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** Prints the label followed by the value. */
    public static void printWithValue(String label, int value, PrintStream out) {
        out.println(label + value);
    }
}
