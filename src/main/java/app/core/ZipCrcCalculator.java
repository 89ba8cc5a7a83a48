/*
 * Computes a CRC32 over a ZIP file's central directory. It scans backward for the
 * end-of-central-directory record, reads the directory's size and offset from it, and then
 * checksums exactly that byte range. The file-based entry point opens the file, runs both steps in
 * order and closes it.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * 提供计算 ZIP 文件中央目录 CRC32 校验值的方法。
 *
 * <p>ZIP 文件结构：
 * <ul>
 *     <li>开始的后面是每个文件的数据和每个文件的本地文件头部分
 *     <li>中央目录部分
 *     <li>中央目录之后是文件结束符
 * </ul>
 */
final class ZipCrcCalculator {
    private static final int bufferSize = 1024 * 16;
    /**
     * 文件结束符（中央目录结束记录）的签名。
     */
    private static final int endOfCentralDirSignature = 0x06054b50;
    /**
     * 文件结束符的最小大小。
     */
    private static final int eocdMinSize = 22;

    /**
     * 计算 ZIP 文件中央目录的 CRC32 校验值。
     */
    static long crc32(File file)
            throws IOException {
        // The finally block closes the file even when the record search throws a ZipException.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");

        try {
            return crc32(
                    randomAccessFile, findEndOfCentralDirectory(randomAccessFile));
        } finally {
            randomAccessFile.close();
        }
    }

    /** 查找文件结束符。 */
    static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile randomAccessFile)
            throws IOException, ZipException {
        long fileLength = randomAccessFile.length();
        // The end record is at least 22 bytes long, so its latest possible start is the length
        // minus 22; a 22-byte file gives position 0.
        long eocdPosition = fileLength - eocdMinSize;


        if (eocdPosition < 0) {
            throw new ZipException(
                    "File too short to be a zip file: " + fileLength);
        }

        // The backward scan is limited to 65536 bytes before the latest possible start, or to the
        // start of the file if that is closer.
        long lowerBound = Math.max(0, eocdPosition - 65536);
        // RandomAccessFile.readInt reads big-endian while ZIP fields are little-endian, so the
        // signature is compared in reversed byte order.
        int reversedEOCDS = Integer.reverseBytes(endOfCentralDirSignature);

        do {
            randomAccessFile.seek(eocdPosition);
            if (randomAccessFile.readInt() == reversedEOCDS) {
                randomAccessFile.skipBytes(2); // numberOfThisDisk
                randomAccessFile.skipBytes(2); // diskWithCentralDir
                randomAccessFile.skipBytes(2); // numEntriesInDirectory
                randomAccessFile.skipBytes(2); // numTotalEntries (中央目录存储条目数)

                CentralDirectoryInfo info = new CentralDirectoryInfo();
                // The size and offset sit after the 4-byte signature and the 8 skipped bytes;
                // masking treats them as unsigned, so a read of -1 becomes 4294967295.
                info.centralDirectorySize =
                        Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL;
                info.centralDirectoryOffset =
                        Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL;
                return info;
            }
        } while (--eocdPosition >= lowerBound);

        throw new ZipException("End Of Central Directory signature not found");
    }

    /** 计算中央目录的 CRC32 校验值。 */
    static long crc32(RandomAccessFile randomAccessFile, CentralDirectoryInfo centralDirInfo)
            throws IOException {
        CRC32 crc32 = new CRC32();
        long bytesLeft = centralDirInfo.centralDirectorySize;

        // 跳到中央目录的起始偏移
        randomAccessFile.seek(centralDirInfo.centralDirectoryOffset);

        // The directory is read in chunks of at most 16 KiB; a 40000-byte directory is read as
        // 16384, 16384 and 7232 bytes.
        int thisRead = (int) Math.min(bufferSize, bytesLeft);
        byte[] buffer = new byte[bufferSize];
        int count = randomAccessFile.read(buffer, 0, thisRead);

        // Reaching end of file stops the loop early, and the CRC then covers only the bytes that
        // were actually read.
        while (count != -1) {
            crc32.update(buffer, 0, count);
            bytesLeft -= count;

            if (bytesLeft == 0) {
                break;
            }

            thisRead = (int) Math.min(bufferSize, bytesLeft);
            count = randomAccessFile.read(buffer, 0, thisRead);
        }

        return crc32.getValue();
    }

    static class CentralDirectoryInfo {
        long centralDirectorySize;
        long centralDirectoryOffset;
    }
}
