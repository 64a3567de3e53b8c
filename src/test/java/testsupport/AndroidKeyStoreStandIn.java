/*
 * Gives tests an in-memory "AndroidKeyStore" JCA provider. Its AES generator makes keys with the
 * JDK's SunJCE generator and files each one under the alias named in a KeyGenParameterSpec. Its
 * key store reads those keys back from the same static map. The JCA builds both classes from the
 * names put in the constructor, so the map is the only state they share, and install() has to run
 * before the first lookup of either service.
 */
package testsupport;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's Android Keystore, which Robolectric does not have: an in-memory "AndroidKeyStore"
 * provider holding the AES keys that security-crypto's MasterKey generates, so EncryptedSharedPreferences
 * works in tests and in the start command.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Maps each alias to its key and is shared by every Store and AesGenerator instance. An entry
     * leaves only through engineDeleteEntry, so a key outlives the KeyStore object that saw it.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "in-memory Android Keystore stand-in");
        // The JCA creates these classes by reflection from their names, so each must stay public
        // with a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the provider once per JVM and Robolectric sandbox (each sandbox has its own Android classes). */
    public static synchronized void install() {
        Provider installed = Security.getProvider("AndroidKeyStore");
        // A provider with this name but another class, such as one registered through a different
        // sandbox's class loader, is replaced; an instance of this very class is kept.
        if (installed == null || installed.getClass() != AndroidKeyStoreStandIn.class) {
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Only keys are ever stored, so every known alias is a key entry and none is a certificate
         * entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing, so keys never leave memory and load(null) only readies the
         * map.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other kind of spec fails here with ClassCastException; the alias it names is
            // where the next generated key is stored.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // getKeySize() gives -1 when the spec sets no size, so a spec without one yields a
            // 256-bit key.
            size = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
        }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // SunJCE is named so that this lookup cannot resolve to this provider's own AES
                // generator.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                // After an init by key size alone the alias is null, so the key is returned but
                // not stored.
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
