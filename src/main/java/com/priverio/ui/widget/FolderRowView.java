/*
 * A horizontal form row: a label that takes the spare width, and beside it a text view showing
 * either a suggested folder name or the names of the picked folders. setSelectedFolders stores the
 * ids at once, then asks the folder data provider for all folders and writes the names of those
 * whose id is in the list, joined by ", ". getSelectedFolders returns the stored ids even before
 * that answer arrives. setSuggestedFolder and a folder answer both write the same text view, so
 * whichever runs last decides what shows.
 */
package com.priverio.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;

import java.util.ArrayList;
import java.util.List;

/** A form row for the folder that something is filed into: a suggested name, or the folders picked. */
public class FolderRowView extends LinearLayout {
    private final TextView mFolderName;
    /**
     * Starts as an empty list, then holds the very list passed to setSelectedFolders.
     */
    private List<String> mSelectedFolders = new ArrayList<>();

    public FolderRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(R.string.sb__folder_row_label);
        // Width 0 with weight 1 lets the label take whatever width the name view leaves.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFolderName = new TextView(context);
        addView(mFolderName);
    }

    public void setSuggestedFolder(String folderName) {
        mFolderName.setText(folderName);
    }

    public List<String> getSelectedFolders() {
        return mSelectedFolders;
    }

    /** Shows the picked folders by name. */
    public void setSelectedFolders(final List<String> folderIds) {
        // The ids are stored before the lookup, so getSelectedFolders returns them while the names
        // are still loading.
        mSelectedFolders = folderIds;
        UiDaggerWrapper.getComponent().folderDataProvider().getFolders(new DataProviderCallback<SBFolderList>() {
            @Override
            public void onRetrieved(SBFolderList folders) {
                List<String> names = new ArrayList<>();
                for (SBFolder folder : folders.getFolders()) {
                    // Names follow the provider's folder order, not the order of folderIds, and
                    // ids with no matching folder are dropped. For example, ids [b, x] with
                    // folders a, b, c show just "b".
                    if (folderIds.contains(folder.getId())) {
                        names.add(folder.getName());
                    }
                }
                mFolderName.setText(TextUtils.join(", ", names));
            }

            @Override
            public void onFailed(SBError error) {
                // On failure the row shows no text, but the selected ids stay stored.
                mFolderName.setText(null);
            }
        });
    }
}
