/*
 * Works as an okhttp FileSystem that keeps file contents encrypted on the real disk. source wraps
 * the platform file system's source in a DecryptingSource, and both sink variants wrap its sinks
 * in an EncryptingSink, all sharing one Encryptor. Every other operation passes straight through.
 * As a result, size reports the length of the stored bytes, and rename moves them unchanged.
 */
package com.priverio.filesystem;

import com.priverio.encryptor.Encryptor;
import com.priverio.encryptor.okio.DecryptingSource;
import com.priverio.encryptor.okio.EncryptingSink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.internal.io.FileSystem;

import okio.Sink;
import okio.Source;

/**
 * Represents an encrypted file system.
 */
public class EncryptedFileSystem implements FileSystem {

	private final FileSystem mDelegate;
	private final Encryptor mEncryptor;

	public EncryptedFileSystem(Encryptor encryptor) {
		// The delegate is always the platform file system and cannot be swapped through the
		// constructor.
		mDelegate = FileSystem.SYSTEM;
		mEncryptor = encryptor;
	}

	@Override
	public Source source(File file) throws FileNotFoundException {
		Source delegate = mDelegate.source(file);
		// Reads go through the same Encryptor that wrote the file, so the instance must be built
		// with a matching key.
		return new DecryptingSource(mEncryptor, delegate);
	}

	@Override
	public Sink sink(File file) throws FileNotFoundException {
		Sink delegate = mDelegate.sink(file);
		return new EncryptingSink(mEncryptor, delegate);
	}

	@Override
	public Sink appendingSink(File file) throws FileNotFoundException {
		Sink delegate = mDelegate.appendingSink(file);
		return new EncryptingSink(mEncryptor, delegate);
	}

	@Override
	public void delete(File file) throws IOException {
		mDelegate.delete(file);
	}

	@Override
	public boolean exists(File file) {
		return mDelegate.exists(file);
	}

	@Override
	public long size(File file) {
		return mDelegate.size(file);
	}

	@Override
	public void rename(File from, File to) throws IOException {
		mDelegate.rename(from, to);
	}

	@Override
	public void deleteContents(File directory) throws IOException {
		mDelegate.deleteContents(directory);
	}
}
