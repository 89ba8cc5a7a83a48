/*
 * A Dagger members injector that fills FileSystemSkiaImageDecoder's protected mFileSystem field
 * from a Provider when a component injects a decoder instance.
 */
package com.priverio.ui.widget.bigimage;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.internal.io.FileSystem;

public final class FileSystemSkiaImageDecoder_MembersInjector implements MembersInjector<FileSystemSkiaImageDecoder> {
  private final Provider<FileSystem> mFileSystemProvider;

  public FileSystemSkiaImageDecoder_MembersInjector(Provider<FileSystem> mFileSystemProvider) {
    this.mFileSystemProvider = mFileSystemProvider;
  }

  public static MembersInjector<FileSystemSkiaImageDecoder> create(
      Provider<FileSystem> mFileSystemProvider) {
    return new FileSystemSkiaImageDecoder_MembersInjector(mFileSystemProvider);
  }

  @Override
  public void injectMembers(FileSystemSkiaImageDecoder instance) {
    // get() is called on every injection, so the provider's scope decides whether decoders share
    // one FileSystem.
    injectMFileSystem(instance, mFileSystemProvider.get());
  }

  public static void injectMFileSystem(FileSystemSkiaImageDecoder instance, FileSystem mFileSystem) {
    instance.mFileSystem = mFileSystem;
  }
}
