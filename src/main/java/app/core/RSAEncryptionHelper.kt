/*
 * Keeps an RSA key pair in the Android Keystore under one fixed alias and uses it to decrypt
 * Base64 strings. generatePublicKey creates the pair, optionally requiring user authentication,
 * and returns the public key as Base64 text so another party can encrypt to it. loadCipher by
 * default reads the private key from the keystore and prepares a decrypting cipher. decrypt then
 * uses that cipher, restoring stripped Base64 padding before the RSA step. Exceptions caught in
 * the try blocks are printed and turned into null, so callers must check each result.
 */
package app.core

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher
import org.apache.commons.codec.binary.Base64

@RequiresApi(Build.VERSION_CODES.M)
object RSAEncryptionHelper {

    private const val RSA_BLOCK_MODE = "ECB"

    private const val RSA_PADDING = "PKCS1Padding"

    private const val RSA_ALGORITHM = "RSA"

    /**
     * This resolves to "RSA/ECB/PKCS1Padding". It is declared after the constants it uses.
     */
    private const val TRANSFORMATION = "$RSA_ALGORITHM/$RSA_BLOCK_MODE/$RSA_PADDING"

    private const val KEY_STORE = "AndroidKeyStore"

    private const val KEY_PAIR_ALIAS = "mbank.rsa.key.pair"

    private const val RSA_KEY_SIZE = 2048

    /**
     * Only generateKeyPair uses this shared instance; loadPrivateKeyFromAndroidKeyStore opens its
     * own each call.
     */
    private var keyStore: KeyStore? = KeyStore.getInstance(KEY_STORE)

    @JvmOverloads
    fun loadCipher(
        transformation: String = TRANSFORMATION,
        mode: Int = Cipher.DECRYPT_MODE,
        privateKey: PrivateKey? = loadPrivateKeyFromAndroidKeyStore()
    ): Cipher? {

        return Cipher.getInstance(transformation).apply {
            try {

                init(mode, privateKey)

            } catch (e: Exception) {

                e.printStackTrace()

                // This return leaves loadCipher itself, not just apply, so a cipher whose init
                // threw is never handed out.
                return null
            }
        }
    }

    fun decrypt(value: String, cipher: Cipher?): String? {

        cipher?.let {

            var encryptedValue = value

            // Restore missing Base64 padding
            if (encryptedValue.length % 4 == 2) {

                // A 10-character value has remainder 2 and becomes 12 characters; a remainder of 1
                // is left unchanged.
                encryptedValue += "=="
            }
            else if (encryptedValue.length % 4 == 3){

                encryptedValue += "="
            }

            val decodedEncryptedValue = Base64.decodeBase64(encryptedValue.toByteArray())

            return try {

                // The decrypted bytes are read with the platform default charset, which is UTF-8
                // on Android.
                String(cipher.doFinal(decodedEncryptedValue))

            } catch (e: Exception) {

                e.printStackTrace()

                null
            }
        }

        return null
    }

    /**
     * Gives null if generation failed; otherwise it gives the X.509-encoded public key as Base64
     * text.
     */
    fun generatePublicKey(authenticationRequired: Boolean = true): String? =

            generateKeyPair(authenticationRequired)?.let { String(Base64.encodeBase64(it.public.encoded)) }

    private fun loadPrivateKeyFromAndroidKeyStore(): PrivateKey? {

        val keyStore = KeyStore.getInstance(KEY_STORE)

        keyStore.load(null)

        if (keyStore.containsAlias(KEY_PAIR_ALIAS)) {

            try {

                return (keyStore.getEntry(KEY_PAIR_ALIAS, null) as KeyStore.PrivateKeyEntry?)?.privateKey

            } catch (e: Exception) {

                e.printStackTrace()

                return null
            }
        }

        return null
    }

    private fun generateKeyPair(authenticationRequired: Boolean = true): KeyPair? {

        keyStore?.load(null)

        var keyPair: KeyPair? = null

        val builder = KeyGenParameterSpec.Builder(

                KEY_PAIR_ALIAS,

                KeyProperties.PURPOSE_ENCRYPT

                        or KeyProperties.PURPOSE_DECRYPT
        )
                .setKeySize(RSA_KEY_SIZE)

                .setEncryptionPaddings(RSA_PADDING)

                .setBlockModes(RSA_BLOCK_MODE)

                .setUserAuthenticationRequired(authenticationRequired)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // This keeps the key valid after new biometrics are enrolled; the setter only exists
            // from API 24.
            builder.setInvalidatedByBiometricEnrollment(false)
        }

        val kpnGen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            KeyPairGenerator.getInstance(RSA_ALGORITHM, KEY_STORE)
        else
            KeyPairGenerator.getInstance(RSA_ALGORITHM, KEY_STORE)

        try {

            kpnGen?.initialize(builder.build())

            keyPair = kpnGen?.genKeyPair()
        }
        catch (e: Exception) {

            e.printStackTrace()
        }

        return keyPair
    }

}
