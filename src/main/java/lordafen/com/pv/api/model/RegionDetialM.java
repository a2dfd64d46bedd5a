package lordafen.com.pv.api.model;

/**
 * Named only by an API interface that no screen calls.
 */
public class RegionDetialM {
}
