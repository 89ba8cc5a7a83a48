package com.priverio.encryptor.android;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import app.core.ExceptionLogger;

/**
 * An RSA Key Store encryptor, depends on the
 * <b>KeyPairGeneratorSpec.Builder</b> class for its construction.
 */
public abstract class AbstractSimpleEncryptor implements SimpleEncryptor {

    /** namespace to use in the key store */
    private static String ANDROID_KEY_STORE = "AndroidKeyStore";
    /** the main generator type, RSA for public/private key */
    private static String KEY_GENERATOR = "RSA";

    /** A reference to the key store in use */
    private KeyStore mKeyStore = null;

    /**
     * Creates a new <b>AbstractSimpleEncryptor</b>.
     *
     * Takes an application <b>Context</b> for use in the Key store, will ensure
     * that the keys for the associated tags are available.
     *
     * @param context the application context used by the Key store construction
     */
    AbstractSimpleEncryptor(Context context) {
        // The alias comes from an abstract method called during construction, so it must not
        // depend on subclass fields.
        String tag = getAlias();

        try {
            mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            mKeyStore.load(null);
            if (!mKeyStore.containsAlias(tag)) {
                createAlias(context, tag);
            } else {
                // An alias that exists but fails verification is deleted and regenerated. Anything
                // encrypted under the old keys can then no longer be decrypted.
                if (!verify()) {
                    mKeyStore.deleteEntry(tag);
                    createAlias(context, tag);
                }
            }
        } catch (KeyStoreException e) {
            // Failures are only logged, and the object is still built. mKeyStore may stay null or
            // lack the alias, and verify() then returns false.
            ExceptionLogger.logException(e);
        } catch (java.io.IOException e) {
            ExceptionLogger.logException(e);
        } catch (java.security.NoSuchAlgorithmException e) {
            ExceptionLogger.logException(e);
        } catch (CertificateException e) {
            ExceptionLogger.logException(e);
        } catch (ProviderException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Creates an alias within the constructed key store.
     *
     * This method will generate a certificate against an RSA key pair and write it out as
     * the given tag
     *
     * @param context the application context
     * @param tag the alias name that the generated keys will be associated
     */
    private void createAlias(Context context, String tag) {
        try {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate is valid for 30 years from creation.
            end.add(Calendar.YEAR, 30);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(tag)
                    .setSubject(new X500Principal("CN=" + tag))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            KeyPairGenerator gen = KeyPairGenerator.getInstance(KEY_GENERATOR,
                    ANDROID_KEY_STORE);
            gen.initialize(spec);
            // The generated pair is stored in the keystore under the alias. The returned pair is
            // not kept; keys are always reread by alias.
            gen.generateKeyPair();

        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.logException(e);
        } catch (InvalidAlgorithmParameterException e) {
            ExceptionLogger.logException(e);
        } catch (NoSuchProviderException e) {
            ExceptionLogger.logException(e);
        } catch (ProviderException e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public String encrypt(String input) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException {
        // String encryption uses the platform default charset, and decrypt(String) decodes with
        // the same default. Both must run on matching charsets.
        return Base64.encodeToString(initCipher(
                Cipher.getInstance(getTransformation()), Cipher.ENCRYPT_MODE)
                .doFinal(input.getBytes()), Base64.DEFAULT);
    }

    @Override
    public byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException,
            NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException{
        return initCipher(
                Cipher.getInstance(getTransformation()), Cipher.ENCRYPT_MODE)
                .doFinal(input);
    }

    @Override
    public String decrypt(String input) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException {
        // Input must be the Base64 text produced by encrypt(String).
        byte[] result = initCipher(Cipher.getInstance(getTransformation()),
                Cipher.DECRYPT_MODE).doFinal(Base64.decode(input,Base64.DEFAULT));
        return new String(result);
    }


    @Override
    public byte[] decrypt(byte[] input) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException{
        return initCipher(Cipher.getInstance(getTransformation()),
                Cipher.DECRYPT_MODE).doFinal(input);
    }

    /**
     * Retrieve the requested key pair from the private key store
     *
     * @return the generated key pair
     * @throws InvalidKeyException an exception if the alias requested is not found
     */
    private KeyPair getKeyPairCertificate() throws InvalidKeyException {
        // Get Keys
        String tag = getAlias();
        PrivateKey privateKey = null;
        try {
            // The private key may come back null even when a certificate exists, and such a pair
            // is still returned.
            privateKey = (PrivateKey) mKeyStore.getKey(tag, null);
            Certificate certificate = mKeyStore.getCertificate(tag);
            if (certificate != null)
                return new KeyPair(certificate.getPublicKey(), privateKey);
        } catch (KeyStoreException e) {
            ExceptionLogger.logException(e);
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.logException(e);
        } catch (UnrecoverableKeyException e) {
            ExceptionLogger.logException(e);
        }

        // Also reached when lookups throw, since those exceptions are only logged.
        throw new InvalidKeyException("keys with alias " + getAlias() + " are not found in " +
            "the key store with alias");
    }


    /**
     * In order to encrypt, set the Cipher to use the public certificate.
     * In order to decrypt, set the Cipher to use the private certificate.
     * @param cipher the current Cipher object
     * @param opMode is the 1 for the ENCRYPT_MODE or 2 for the DECRYPT_MODE from
     *               the Cipher class.
     * @return the modified Cipher object
     */
    private Cipher initCipher (Cipher cipher, int opMode) throws InvalidKeyException,
            InvalidAlgorithmParameterException {
        // Encryption uses the certificate's public key and decryption the private key. A parameter
        // spec is applied only when encrypting, and only if one is given.
        if (opMode == Cipher.ENCRYPT_MODE) {
            AlgorithmParameterSpec spec = getAlgorithmParameterSpec();
            if (spec != null) {
                cipher.init(Cipher.ENCRYPT_MODE, getKeyPairCertificate().getPublic(), spec);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, getKeyPairCertificate().getPublic());
            }
        } else {
            cipher.init(Cipher.DECRYPT_MODE, getKeyPairCertificate().getPrivate());
        }


        return cipher;
    }


    @Override
    public boolean verify() {
        // A keystore that failed to load never verifies.
        if (mKeyStore == null) {
            return false;
        } else {
            String tag = getAlias();
            try {
                // Each getKeyPairCertificate call rereads the keystore, so the pair is fetched
                // twice.
                return (mKeyStore.containsAlias(tag)
                        && mKeyStore.getCertificate(tag) != null)
                        && getKeyPairCertificate().getPrivate() != null
                        && getKeyPairCertificate().getPublic() != null;
            } catch (NullPointerException
                    | KeyStoreException
                    | InvalidKeyException e) {
                ExceptionLogger.logError(RSAKeyStoreEncryptorApi18.class.getSimpleName(),
                        Log.getStackTraceString(e));
            }
        }

        return false;
    }

    /** Just for debugging, otherwise keep persistent for device */
    @VisibleForTesting
    protected void deleteCertificate() throws KeyStoreException {
        mKeyStore.deleteEntry(getAlias());
    }

    /** Tag to set of the transformation to use */
    @Override
    @NonNull
    public abstract String getTransformation();

    /** Tag to look up the underlying Public/Private key pair */
    @Override
    @NonNull
    public abstract String getAlias();

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        // Only the exact same runtime class can be equal, never a subclass.
        if ((obj == null)  || (getClass() != obj.getClass())){
            return false;
        }

        final AbstractSimpleEncryptor in = ((AbstractSimpleEncryptor) obj);
        EqualsBuilder eqHelp = new EqualsBuilder()
                .append(getAlias(), in.getAlias())
                .append(getTransformation(), (in.getTransformation()));

        // If the key lookup fails, the keys are not compared, and equality rests on alias and
        // transformation.
        try {
            KeyPair mine = getKeyPairCertificate();
            KeyPair theirs = in.getKeyPairCertificate();
            eqHelp.append(mine.getPrivate(), theirs.getPrivate())
                    .append(mine.getPublic(), theirs.getPublic());
        } catch (InvalidKeyException e) {
            ExceptionLogger.logException(e);
        }

        return eqHelp.isEquals();
    }

    @Override
    public int hashCode() {
        // As in equals, the keys join the hash only when they can be read.
        HashCodeBuilder hashHelp = new HashCodeBuilder(17, 37)
                .append(getAlias())
                .append(getTransformation());

        try {
            KeyPair keypair = getKeyPairCertificate();
            hashHelp.append(keypair.getPrivate())
                    .append(keypair.getPublic());
        } catch (InvalidKeyException e) {
            ExceptionLogger.logException(e);
        }

        return hashHelp.toHashCode();
    }

}
