/*
 * Declares a resolver that reports availability and resolves hostnames.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface Resolver {

    boolean isAvailable();

    Resolution resolve(String hostname);

}
