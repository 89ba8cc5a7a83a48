package com.priverio.core.persistence;

import com.priverio.interfaces.TempStorageDirectories;

/** The SDK's storage, temporary and exposed directories. */
public interface StorageDirectories extends TempStorageDirectories {
}
