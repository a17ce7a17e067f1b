/*
 * Holds a response whose status is a bare int field.
 */
package unnamed;

public class LoadRequest {
    public Response response;

    public static class Response {
        public int status;
    }
}
