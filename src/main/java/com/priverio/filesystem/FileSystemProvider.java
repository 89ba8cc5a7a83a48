package com.priverio.filesystem;

import android.content.Context;
import android.os.Build;

import com.priverio.encryptor.Encryptor;
import com.priverio.encryptor.android.LegacySymmetricKey;
import com.priverio.encryptor.android.RSAKeyStoreEncryptorApi18;
import com.priverio.encryptor.android.RSAKeyStoreEncryptorApi23;
import com.priverio.encryptor.android.SimpleEncryptor;

import okhttp3.internal.io.FileSystem;

public class FileSystemProvider {

	/**
	 * Returns an encrypted file system.
	 * @return the encrypted file system.
	 */
	public static FileSystem getEncryptedFileSystem(Context context) {
		// Every call builds a new Encryptor and file system. Nothing is cached here.
		return new EncryptedFileSystem(getEncryptor(context));
	}

	/**
	 * Returns whenever that file system will encrypt / decrypt its contents.
	 * @param fileSystem - The file system to verify.
	 * @return 'true' if the file system automatically encrypts/decrypts its content, false otherwise.
	 */
	public static boolean isFileSystemEncrypted(FileSystem fileSystem) {
		// Checks only the concrete type. A file system that wraps an EncryptedFileSystem reports
		// false.
		return fileSystem instanceof EncryptedFileSystem;
	}

	private static Encryptor getEncryptor(Context context) {
		// The file key is wrapped by LegacySymmetricKey, which is given the app's private files
		// directory.
		return Encryptor.makeEncryptor(new LegacySymmetricKey(getSimpleEncryptor(context), context.getFilesDir()));
	}

	private static SimpleEncryptor getSimpleEncryptor(Context context) {
		// The RSA keystore class is chosen by API level: API 23 (M) and up, or the API 18 variant
		// below that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return new RSAKeyStoreEncryptorApi23(context);
		} else {
			return new RSAKeyStoreEncryptorApi18(context);
		}
	}
}
