/*
 * Shows a toast right away: ShowShort uses Toast.LENGTH_SHORT and ShowLong uses Toast.LENGTH_LONG.
 */
package lordafen.com.pv.utility;

import android.content.Context;
import android.widget.Toast;

public class Message {
    public static void ShowShort(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void ShowLong(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }
}
