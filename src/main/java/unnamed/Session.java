/*
 * UUID made once at class load, returned unchanged until the process ends.
 */
package unnamed;

import java.util.UUID;

public class Session {
    private static final String ID = UUID.randomUUID().toString();

    /** One id for each start of the process. */
    public static String getId() {
        return ID;
    }
}
