package helpers

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import java.security.SecureRandom

object AESUtils {

    // AES key size (128-bit, 192-bit, or 256-bit)
    private const val KEY_SIZE = 256

    // Salt size for PBKDF2 key derivation
    private const val SALT_SIZE = 16

    // IV size for AES encryption (16 bytes for CBC)
    private const val IV_SIZE = 16

    private const val ITERATION_COUNT = 65536

    private const val ALGORITHM = "AES/CBC/PKCS5Padding"

    private val secureRandom = SecureRandom()

    private fun randomBytes(size: Int): ByteArray {
        val bytes = ByteArray(size)
        secureRandom.nextBytes(bytes)
        return bytes
    }

    // Generates a random salt
    private fun generateSalt(): ByteArray {
        return randomBytes(SALT_SIZE)
    }

    // Derives a cryptographic key from the password using PBKDF2
    private fun deriveKeyFromPassword(password: String, salt: ByteArray): SecretKey {
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val keySpec = PBEKeySpec(password.toCharArray(), salt, ITERATION_COUNT, KEY_SIZE)
        val keyBytes = keyFactory.generateSecret(keySpec).encoded
        return SecretKeySpec(keyBytes, "AES")
    }

    // Encrypt the plaintext using AES with the derived key
    fun encryptString(password: String, data: String) : String {

        if (data.isEmpty())
            return ""

        val salt = generateSalt()
        val secretKey = deriveKeyFromPassword(password, salt)

        // Generate a random IV (Initialization Vector)
        val cipher = Cipher.getInstance(ALGORITHM)
        val iv = randomBytes(IV_SIZE)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encryptedBytes = cipher.doFinal(data.toByteArray())

        // Return the salt, iv, and ciphertext concatenated (in a safe encoded format)
        return Base64.encodeToString(salt + iv + encryptedBytes, Base64.DEFAULT)
    }

    fun decryptString(password: String, encryptedData: String): String? {
        try {
            if (encryptedData.isEmpty())
                return ""

            val encryptedDataBytes = Base64.decode(encryptedData, Base64.DEFAULT)

            // Extract salt, IV, and ciphertext from the encrypted data
            val salt = encryptedDataBytes.copyOfRange(0, SALT_SIZE)
            val iv = encryptedDataBytes.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
            val encryptedBytes = encryptedDataBytes.copyOfRange(SALT_SIZE + IV_SIZE, encryptedDataBytes.size)

            // Derive the cryptographic key again using the same salt
            val secretKey = deriveKeyFromPassword(password, salt)

            // Set up the cipher for decryption
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes)
        }
        catch (ex: Throwable) {
            return null
        }
    }

    // String extension functions for AES encryption and decryption
    fun String.encrypt(password: String): String {
        return encryptString(password, this)
    }

    fun String.decrypt(password: String): String? {
        return decryptString(password, this)
    }
}
