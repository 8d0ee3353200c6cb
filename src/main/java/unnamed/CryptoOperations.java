/*
 * Declares asynchronous encrypt and decrypt over a KeyMaterial, returning futures, plus key and
 * session info tasks.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface CryptoOperations {
  ListenableFuture encryptAsync(KeyMaterial keyMaterial, byte[] plaintext, byte[] associatedData);

  ListenableFuture decryptAsync(KeyMaterial keyMaterial, byte[] ciphertext);

  EmptyTask getKeyInfo();

  ExecutorTask getSessionInfo();
}
