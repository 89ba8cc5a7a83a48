/*
 * Dagger members injector that fills FileSystemSkiaImageRegionDecoder's mFileSystem field from a
 * provider; injectMembers fetches a FileSystem and assigns it through the static
 * injectMFileSystem, which can also be called directly with a given instance.
 */
package com.priverio.ui.widget.bigimage;

import dagger.MembersInjector;
import javax.inject.Provider;

import okhttp3.internal.io.FileSystem;

public final class FileSystemSkiaImageRegionDecoder_MembersInjector
  implements MembersInjector<FileSystemSkiaImageRegionDecoder>
{
  /**
   * Queried once per injectMembers call, not at construction.
   */
  private final Provider<FileSystem> mFileSystemProvider;
  
  public FileSystemSkiaImageRegionDecoder_MembersInjector(Provider<FileSystem> fileSystemProvider)
  {
    mFileSystemProvider = fileSystemProvider;
  }
  
  public static MembersInjector<FileSystemSkiaImageRegionDecoder> create(Provider<FileSystem> fileSystemProvider)
  {
    return new FileSystemSkiaImageRegionDecoder_MembersInjector(fileSystemProvider);
  }
  
  public static void injectMFileSystem(FileSystemSkiaImageRegionDecoder decoder, FileSystem fileSystem)
  {
    decoder.mFileSystem = fileSystem;
  }
  
  @Override
  public void injectMembers(FileSystemSkiaImageRegionDecoder decoder)
  {
    injectMFileSystem(decoder, mFileSystemProvider.get());
  }
}
