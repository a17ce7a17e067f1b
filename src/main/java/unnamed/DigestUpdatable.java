package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key that writes itself into a digest. */
public interface DigestUpdatable {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
