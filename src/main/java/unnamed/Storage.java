package unnamed;

import java.util.List;

/**
 * Contract for a string key-value store with put, get and remove by key, a listing of all keys and
 * a count of entries.
 */
public interface Storage {
    void putValue(String key, String value);

    String getValue(String key);

    void removeValue(String key);

    List<String> listKeys();

    int size();
}
