/*
 * Builds an object for an algorithm name and Provider, or throws NoSuchAlgorithmException.
 */
package internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface ProviderFactory {
    Object createKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
