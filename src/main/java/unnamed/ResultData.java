package unnamed;

/**
 * Holds no fields; ResultDataListener.onResult receives one on success.
 */
public class ResultData {
}
