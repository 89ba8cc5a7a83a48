package app.core;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Opens a statement document's URL in the device's viewer, or, where none can show it, offers its
 * handler to save it to the Downloads folder.
 */
public class StatementsDocumentViewing {

    /** The screen told how opening a document went. */
    public interface DocumentHandler {
        void onDocumentError();

        void onDownloadAction(String fileURL);

        void onCompleteAction();
    }

    private final Context context;
    private final DocumentHandler documentHandler;

    public StatementsDocumentViewing(Context context, DocumentHandler documentHandler) {
        this.context = context;
        this.documentHandler = documentHandler;
    }

    public DocumentHandler getDocumentHandler() {
        return documentHandler;
    }

    public boolean canOpen(String url) {
        return url != null && URLUtil.isValidUrl(url);
    }

    /** The intent that views url, or null when no app on the device views it. */
    public Intent getIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf");
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    public void openIntent(Intent intent) {
        try {
            context.startActivity(intent);
            documentHandler.onCompleteAction();
        } catch (ActivityNotFoundException e) {
            documentHandler.onDocumentError();
        }
    }

    /** Views a document whose final URL is known. */
    public void showDocument(StatementsDocument document) {
        String url = document.getFinalUrl();
        if (!canOpen(url)) {
            documentHandler.onDocumentError();
            return;
        }
        Intent intent = getIntent(url);
        if (intent != null) {
            openIntent(intent);
        } else {
            documentHandler.onCompleteAction();
            documentHandler.onDownloadAction(url);
        }
    }

    public void viewDocument(DocumentDownloadRequest document) {
        showDocument(document);
    }

    /** Has the download manager save the file at fileURL to the Downloads folder. */
    public void saveDocument(String fileURL) {
        Uri uri = Uri.parse(fileURL);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(fileURL, null, "application/pdf"));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        StatementsActivityLoggingService.Companion.getInstance().logDocumentFileLoadedEvent(context, null);
    }
}
