/*
 * Declares an empty class with no members.
 */
package lordafen.com.pv.utility;

public class MyNotificationOpenedHandler  {
}
