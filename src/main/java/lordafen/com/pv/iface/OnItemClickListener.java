/*
 * Declares a single-method callback that receives an Area object.
 */
package lordafen.com.pv.iface;

import lordafen.com.pv.api.model.Area;

public interface OnItemClickListener {
void onItemClick(Area city);
}
