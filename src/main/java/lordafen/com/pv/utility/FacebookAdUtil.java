/*
 * Declares an empty utility class with no members.
 */
package lordafen.com.pv.utility;

public class FacebookAdUtil {

}
