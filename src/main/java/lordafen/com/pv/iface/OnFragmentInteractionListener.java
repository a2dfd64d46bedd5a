/*
 * Declares a single-method callback that receives a Uri.
 */
package lordafen.com.pv.iface;

import android.net.Uri;

public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);
}
