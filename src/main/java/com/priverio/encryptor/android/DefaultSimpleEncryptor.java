package com.priverio.encryptor.android;

import android.content.Context;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

/**
 * Singleton class for the SimpleEncrypted, that changes the RSA SimpleEncryptor
 * implementation based on the Android Build.VERSION
 */

public enum DefaultSimpleEncryptor {
	/**
	 * The enum gives a single process-wide instance.
	 */
	INSTANCE;

	/** Lock guarding creation of the singleton encryptor */
	private static final Object LOCK = new Object();
	/** the current simple encryptor reference that the singleton is for */
	private SimpleEncryptor mSimpleEncryptor = null;


	/**
	 * The context is used only on the first call that creates the encryptor. Later calls return
	 * the cached one and ignore their argument.
	 */
	public synchronized SimpleEncryptor encryptor(Context context){
		synchronized(LOCK){
			if (mSimpleEncryptor == null){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					mSimpleEncryptor = new RSAKeyStoreEncryptorApi23(context);
				} else {
					mSimpleEncryptor = new RSAKeyStoreEncryptorApi18(context);
				}
			}
			return mSimpleEncryptor;
		}
	}

	/** Ensure tests use clean copy of the fixture */
	@VisibleForTesting
	protected synchronized void release() {
		// The next encryptor() call builds a fresh encryptor.
		mSimpleEncryptor = null;
	}
}
