/*
 * Declares a single-method callback that receives a Party object.
 */
package lordafen.com.pv.iface;

import lordafen.com.pv.api.model.Party;

public interface OnPartyClickListener {
    void onItemClick(Party party);
}
