package unnamed;

import java.security.MessageDigest;

/** Bytes that can be fed, a range at a time, into message digests. */
public interface DigestSource {
    void updateDigests(MessageDigest[] digests, long position, int size);

    long capacity2();
}
