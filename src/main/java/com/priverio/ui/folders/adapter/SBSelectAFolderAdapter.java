/*
 * Shows folders as selectable rows and keeps selection in its own wrapper items, not on the
 * folders. setFolders wraps every folder as unselected, and setInitialSelection then marks
 * matching ids and remembers that id list, so it has to follow setFolders to mark anything. A row
 * tap flips the wrapper's flag, updates the check image directly, announces the state and passes
 * the folder and new flag to the SelectionListener. getSelected, getSelectionCount and hasChanges
 * read the flags back.
 */
package com.priverio.ui.folders.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.utilities.AccessibilityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SBSelectAFolderAdapter extends RecyclerView.Adapter<SBSelectAFolderAdapter.Holder> {

    private final List<FolderItem> mFolders;
    private SelectionListener mListener;
    /**
     * The ids the selection started from; hasChanges compares the current selection against this
     * list.
     */
    private List<String> mInitialSelection;

    public SBSelectAFolderAdapter(){
        mFolders = new ArrayList<>();
        mInitialSelection = new ArrayList<>();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return Holder.inflate(parent, this);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(mFolders.get(position));
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    public void setListener(SelectionListener mListener){
        this.mListener = mListener;
    }

    public void setFolders(Collection<SBFolder> folderCollection){
        mFolders.clear();
        for (SBFolder folder:folderCollection){
            mFolders.add(new FolderItem(folder));
        }
        notifyDataSetChanged();
    }

    /**
     * Appending at the end lets only the new row be inserted instead of redrawing the whole list.
     */
    public void addFolder(SBFolder folder, boolean selected){
        int location = mFolders.size();
        FolderItem item = new FolderItem(folder);
        item.mSelected = selected;
        mFolders.add(location, item);
        notifyItemInserted(location);
    }

    /**
     * Flags are only set to true, never cleared, and the adapter is not notified, so rows already
     * on screen keep their old check image until they are rebound.
     */
    public void setInitialSelection(List<String> selectedFolderIds){
        for (FolderItem item:mFolders){
            if(selectedFolderIds.contains(item.mSBFolder.getId())){
                item.mSelected = true;
            }
        }
        mInitialSelection = selectedFolderIds;
    }

    /**
     * Names come out in row order, not in the order of the given ids; ids with no matching folder
     * are skipped.
     */
    public List<String> getFoldersName(List<String> selectedFolderIds){
        List<String> foldersName = new ArrayList<>();

        for (FolderItem item: mFolders){
            if(selectedFolderIds.contains(item.mSBFolder.getId())){
                foldersName.add(item.mSBFolder.getName());
            }
        }
        return foldersName;
    }
    public List<SBFolder> getSelected(){
        List<SBFolder> ids = new ArrayList<>();
        for (FolderItem item:mFolders){
            if(item.mSelected){
                ids.add(item.mSBFolder);
            }
        }
        // The returned list is read-only; adding to or removing from it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(ids);
    }

    public boolean hasChanges() {
        List<String> ids = new ArrayList<>();

        for (FolderItem item:mFolders){
            if(item.mSelected){
                ids.add(item.mSBFolder.getId());
            }
        }

        // List equality needs the same ids in the same order, and ids are gathered in row order;
        // with rows a, b both selected and an initial list of [b, a], the result is true even
        // though the same folders are selected.
        return !ids.equals(mInitialSelection);
    }

    public int getSelectionCount() {
        int count = 0;
        for(FolderItem item:mFolders){
            if(item.mSelected){
                count++;
            }
        }
        return count;
    }

    /**
     * Pairs a folder with a selection flag owned by this adapter, leaving the folder's own
     * selected state as it is.
     */
    static final class FolderItem {
        private final SBFolder mSBFolder;
        private boolean mSelected;

        private FolderItem(SBFolder folder){
            mSelected = false;
            mSBFolder = folder;
        }

    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final SBSelectAFolderAdapter mAdapter;
        private final TextView mFolderName;
        private final ImageView mCheck;
        private final ImageView mIcon;
        private FolderItem mItem;

        private static Holder inflate(ViewGroup parent, SBSelectAFolderAdapter adapter){
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.sb__view_row_selectable_folder, parent, false);
            return new Holder(view, adapter);
        }

        public Holder(View itemView, SBSelectAFolderAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            mFolderName = itemView.findViewById(R.id.tvFolderName);
            mCheck = itemView.findViewById(R.id.ivFolderCheck);
            mIcon = itemView.findViewById(R.id.ivFolderIcon);
            // The check tint is the same for every row, so it is set once here rather than on each
            // bind.
            mCheck.setColorFilter(
                    ContextCompat.getColor(itemView.getContext(), R.color.sb__folder_select_check_color),
                    PorterDuff.Mode.MULTIPLY
            );

            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The check image is updated here directly, without notifying the adapter, so no other
            // row is rebound.
            mItem.mSelected = !mItem.mSelected;
            mCheck.setSelected(mItem.mSelected);

            AccessibilityUtils.INSTANCE.sendAccessibilityEvent(
                mCheck,
                mItem.mSelected ? R.string.sb__voice_checked : R.string.sb__voice_unchecked

            );

            // The listener is read from the adapter at tap time, so one set after rows are shown
            // still gets the callback.
            if(mAdapter.mListener != null){
                mAdapter.mListener.onSelectionChanged(mItem.mSBFolder, mItem.mSelected);
            }
        }

        public void bind(FolderItem item) {
            mItem = item;
            SBFolder folder = mItem.mSBFolder;
            mCheck.setSelected(mItem.mSelected);
            mFolderName.setText(folder.getName());
            // The icon is retinted on every bind because a reused holder may still carry the
            // previous folder's colour.
            mIcon.setColorFilter(folder.getColorInt(), PorterDuff.Mode.MULTIPLY);

            AccessibilityUtils.INSTANCE.sendAccessibilityEvent(
                mCheck,
                mItem.mSelected ? R.string.sb__voice_checked : R.string.sb__voice_unchecked
            );
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(SBFolder sbFolder, boolean selected);
    }
}
