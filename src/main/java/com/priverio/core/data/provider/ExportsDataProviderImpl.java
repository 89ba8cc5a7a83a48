/*
 * Builds export requests for receipts or folders, fetches export records, and downloads a finished
 * export's file to device storage. Receipt and folder exports share one path: the three format
 * flags become a list of format names, a search criteria names either receipt ids or folders, and
 * makeOptions wraps both into ExportOptions sent through mExportsApi.exportReceipts.
 * downloadExportFile streams the response body into the file chosen by getFilePath. It names the
 * file from the Content-Disposition header, or from the export id when the header gives no name,
 * and posts the result to the UI handler.
 */
package com.priverio.core.data.provider;

import androidx.annotation.NonNull;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.rest.SBError;
import com.priverio.rest.api.ExportsApi;
import com.priverio.rest.model.ExportOptions;
import com.priverio.rest.model.SBReceiptExport;
import com.priverio.rest.model.SBSearchCriteria;
import com.priverio.rest.network.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.j256.ormlite.misc.IOUtils;

import app.core.ExceptionLogger;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Okio;
import okio.Sink;

public class ExportsDataProviderImpl implements ExportsDataProvider {

    /**
     * Captures the quoted value after filename=, ignoring case. For example, attachment;
     * filename="receipts.csv" yields receipts.csv; a header with an unquoted filename does not
     * match.
     */
    private static final Pattern FILENAME_MATCHER = Pattern.compile(".*filename=\"([^\"]+)\".*", Pattern.CASE_INSENSITIVE);

    private ExportsApi mExportsApi;
    private StorageDirectories mStorage;

    public ExportsDataProviderImpl(ExportsApi exportsApi, StorageDirectories storage){
        this.mExportsApi = exportsApi;
        this.mStorage = storage;
    }

    @Override
    public void getExports(DataProviderCallback<SBReceiptExport[]> callback) {
        DataProviderUtils.queueAndUiNotify(mExportsApi.getExports(), callback);
    }

    @Override
    public void getExportById(String exportId, DataProviderCallback<SBReceiptExport> callback) {
        DataProviderUtils.queueAndUiNotify(mExportsApi.getExport(exportId), callback);
    }

    @Override
    public void exportReceipts(boolean includeCsv,
                               boolean includeXls,
                               boolean includePdf,
                               String exportFileName,
                               List<String> receipts,
                               DataProviderCallback<SBReceiptExport> callback) {
        // When all three format flags are false, this throws IllegalArgumentException before any
        // request is made.
        ExportOptions exportOptions = getReceiptExportOptions(includeCsv, includeXls,
                includePdf, exportFileName, receipts);
        DataProviderUtils.queueAndUiNotify(mExportsApi.exportReceipts(exportOptions), callback);
    }

    @NonNull
    private ExportOptions getReceiptExportOptions(boolean includeCsv,
                                                  boolean includeXls,
                                                  boolean includePdf,
                                                  String exportFileName,
                                                  List<String> receipts) {
        List<ExportFormat> exportFormats = getExportFormats(includeCsv, includeXls, includePdf);

        SBSearchCriteria sbSearchCriteria = new SBSearchCriteria();
        sbSearchCriteria.withReceiptIDs(receipts);

        return makeOptions(exportFormats, sbSearchCriteria, exportFileName);
    }

    @NonNull
    private List<ExportFormat> getExportFormats(boolean includeCsv, boolean includeXls, boolean includePdf) {
        List<ExportFormat> exportFormats = new ArrayList<>();
        // The result keeps the fixed order csv, xls, pdf; for example, csv and pdf flags give
        // [csv, pdf].
        if (includeCsv){
            exportFormats.add(ExportFormat.csv);
        }

        if (includeXls){
            exportFormats.add(ExportFormat.xls);
        }

        if (includePdf){
            exportFormats.add(ExportFormat.pdf);
        }
        return exportFormats;
    }

    @Override
    public void exportFolders(boolean includeCsv,
                              boolean includeXls,
                              boolean includePdf,
                              List<String> folders,
                              DataProviderCallback<SBReceiptExport> callback) {
        ExportOptions exportOptions = getFolderExportOptions(includeCsv, includeXls,
                includePdf, folders);
        // Folder exports use the same exportReceipts endpoint as receipt exports; only the search
        // criteria differ, and no file name is sent.
        DataProviderUtils.queueAndUiNotify(mExportsApi.exportReceipts(exportOptions), callback);
    }

    private ExportOptions getFolderExportOptions(boolean includeCsv, boolean includeXls, boolean includePdf, List<String> folders) {
        List<ExportFormat> exportFormats = getExportFormats(includeCsv, includeXls, includePdf);

        SBSearchCriteria sbSearchCriteria = new SBSearchCriteria();
        // Folders are matched through the criteria's shared metadata rather than through receipt
        // ids.
        sbSearchCriteria.withSharedMetaData(new SBSearchCriteria.SharedMetaData()
                .withFolders(folders));

        return makeOptions(exportFormats, sbSearchCriteria);
    }

    /**
     * Returns null when the header is missing, does not match the quoted pattern, or names no
     * usable file.
     */
    private static String parseFileName(HttpResponse res) {
        String cd = res.getHeader("Content-Disposition");
        if (cd == null) {
            return null;
        }
        Matcher m = FILENAME_MATCHER.matcher(cd);
        if (m.matches()) {
            // getName keeps only the last path segment, so a header naming "dir/report.pdf" yields
            // report.pdf and the file is written directly in the export's own directory. An empty
            // name, "." or ".." is rejected.
            String name = new File(m.group(1)).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                return null;
            }
            return name;
        }
        return null;
    }

    @Override
    public void downloadExportFile(final SBReceiptExport export,DataProviderCallback<SBReceiptExport> listener) {
        mExportsApi.downloadExport(export.getFileURL()).enqueue(new BackgroundCallBack<ResponseBody>() {
            @Override
            public void onResponse(HttpResponse<ResponseBody> httpResponse) {
                String filename = parseFileName(httpResponse);
                // Uses the export id as the file name when the header gave no usable name.
                if (TextUtils.isEmpty(filename)) {
                    filename = export.getId();
                }
                // The export object is changed in place, so the listener receives the chosen name
                // and any parsed content type.
                export.setFileName(filename);
                // getFilePath creates the directory and throws a RuntimeException when it cannot;
                // that exception is not handled by the IOException catch below.
                File outputFile = getFilePath(export.getFileName(), export.getId());
                String contentType = httpResponse.getHeader("Content-Type");
                // The content type is recorded only when the header is present and parses;
                // otherwise the export keeps its previous value.
                MediaType ct = contentType != null ? MediaType.parse(contentType) : null;
                if (ct != null) {
                    export.setContentType(ct.toString());
                }
                Sink sink = null;
                try {
                    // readAll copies the whole response body into the file on this background
                    // callback thread.
                    sink = Okio.sink(outputFile);
                    httpResponse.getResponseObject().source().readAll(sink);
                    sink.flush();
                    sink.close();
                    // Success is posted only after the sink is flushed and closed, so the file is
                    // complete when the listener runs.
                    if (listener != null) {
                        DataProviderUtils.getUiHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRetrieved(export);
                            }
                        });
                    }
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                    // The partly written file is deleted, then the error goes through onFailure so
                    // the listener gets it on the UI handler.
                    outputFile.delete();
                    onFailure(new SBError(9000L, String.valueOf(e.getMessage())));
                } finally {
                    // closeQuietly covers the case where the sink was opened but an exception came
                    // before close; the response body is closed in every case.
                    IOUtils.closeQuietly(sink);
                    httpResponse.getResponseObject().close();
                }

            }

            @Override
            public void onFailure(SBError error) {
                DataProviderUtils.getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }
                });
            }
        });
    }

    @Override
    public File getFilePath(@NonNull String filename, @NonNull String exportId) {
        // Files are placed at <exposed dir>/exports/<exportId>/<filename>, one directory per
        // export, so files with the same name from different exports do not overwrite each other.
        File publicDirectory = mStorage.getExposedDirectory();
        File downloads = new File(publicDirectory, "exports");
        File downloadDirectory = new File(downloads, exportId);

        // mkdirs is tried only when the directory is missing; if it fails, the method throws an
        // unchecked exception wrapping an IOException.
        if (!downloadDirectory.isDirectory()) {
            if (!downloadDirectory.mkdirs()) {
                throw new RuntimeException(new IOException("unable to make download dir"));
            }
        }
        return new File(downloadDirectory, filename);
    }

    /**
     * The two overloads differ only in whether an export file name is passed to ExportOptions.
     */
    private static ExportOptions makeOptions(List<ExportFormat> exportFormats, SBSearchCriteria searchCriteria) {
        return new ExportOptions(setOptionsSearchCriteria(searchCriteria), setOptionsFormatExtension(exportFormats));
    }

    private static ExportOptions makeOptions(List<ExportFormat> exportFormats, SBSearchCriteria searchCriteria, String exportFileName) {
        return new ExportOptions(setOptionsSearchCriteria(searchCriteria), setOptionsFormatExtension(exportFormats), exportFileName);
    }

    /**
     * Converts enum values to their names; for example, [csv, pdf] becomes ["csv", "pdf"]. An
     * empty list throws, and the message lists the allowed names.
     */
    private static List<String> setOptionsFormatExtension(List<ExportFormat> formats) {
        if (formats.isEmpty()) {
            throw new IllegalArgumentException("Must defined export to use one of " + Arrays.toString(ExportFormat.values()));
        }

        List<String> exportFormats = new ArrayList<>();
        for(ExportFormat format : formats){
            exportFormats.add(format.name());
        }
        return exportFormats;
    }

    /**
     * Replaces a null criteria with an empty one; both callers in this class pass a non-null
     * criteria.
     */
    private static SBSearchCriteria setOptionsSearchCriteria(SBSearchCriteria sbSearchCriteria) {
        if (sbSearchCriteria == null) {
            return new SBSearchCriteria();
        } else {
            return sbSearchCriteria;
        }
    }

    /**
     * The constants are lowercase because name() supplies the exact strings placed in
     * ExportOptions.
     */
    enum ExportFormat {
        csv,
        xls,
        pdf
    }
}
