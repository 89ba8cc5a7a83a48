package com.priverio.core.data.provider;

import androidx.annotation.NonNull;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.model.SBReceiptExport;

import java.io.File;
import java.util.List;

/**
 * Exports are server-side jobs. exportReceipts and exportFolders request one, getExportById reads
 * its status, downloadExportFile fetches the produced file, and getFilePath gives where that file
 * lands locally. In ExportsDataProviderImpl, passing all three format flags as false throws
 * IllegalArgumentException before any request is sent. A directory that cannot be created in
 * getFilePath throws RuntimeException.
 */
public interface ExportsDataProvider {

    /**
     * Get a list of exports
     *
     * @param callback callback for retrieving the list of exports
     */
    void getExports(DataProviderCallback<SBReceiptExport[]> callback);

    /**
     * @param callback callback to get export receipt status
     */
    void getExportById(String exportId, DataProviderCallback<SBReceiptExport> callback);

    /**
     * Request for exporting receipts
     *
     * @param includeCsv Should the export be generated as CSV file
     * @param includeXls Should the export be generated as XLS file
     * @param includePdf Should the export be generated as PDF file
     * @param exportFileName The name of the export file
     * @param receipts List of receipt id
     * @param callback a callback for after the request was processed
     */
    void exportReceipts(boolean includeCsv,
                        boolean includeXls,
                        boolean includePdf,
                        String exportFileName,
                        List<String> receipts,
                        DataProviderCallback<SBReceiptExport> callback);

    /**
     * Request for exporting folders
     *
     * @param includeCsv Should the export be generated as CSV file
     * @param includeXls Should the export be generated as XLS file
     * @param includePdf Should the export be generated as PDF file
     * @param folders List of folder id
     * @param callback a callback for after the request was processed
     */
    void exportFolders(boolean includeCsv,
                       boolean includeXls,
                       boolean includePdf,
                       List<String> folders,
                       DataProviderCallback<SBReceiptExport> callback);

    /**
     * Download the export file provided in the export
     *
     * @param export Export pojo
     * @param listener a callback for get the export or error operation
     */
    void downloadExportFile(SBReceiptExport export,DataProviderCallback<SBReceiptExport> listener);

    /**
     * Get the path of a file based on the filename and exportId
     *
     * @param filename name of the file that will have the download
     * @param exportId dir of the file that will have the download
     *
     * @return the File with the path set
     */
    File getFilePath(@NonNull String filename, @NonNull String exportId);
}
