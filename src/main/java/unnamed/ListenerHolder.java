/*
 * Holds ListenerRegistry, a marker interface with no methods.
 */
package unnamed;

public class ListenerHolder {
    public interface ListenerRegistry {
    }
}
