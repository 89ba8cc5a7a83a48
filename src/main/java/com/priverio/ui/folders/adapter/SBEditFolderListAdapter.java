/*
 * Lists folders as checkable rows where a tap flips the folder's own selected flag and reports
 * that folder outward. Each holder gets an inner listener from the adapter when it is created. On
 * a tap the holder toggles the SBFolder, announces the new state for accessibility, then calls
 * that inner listener. The inner listener forwards to the listener set through
 * setFolderSelectionListener and redraws all rows. Selection lives on the SBFolder objects
 * themselves, so the caller sees it in the same objects it passed to setFolders.
 */
package com.priverio.ui.folders.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.folders.OnFolderSelectionListener;
import com.priverio.ui.utilities.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing all the folders and updating each folder's selection state.
 */

public class SBEditFolderListAdapter extends RecyclerView.Adapter<SBEditFolderListAdapter.FolderViewHolder> {

    private List<SBFolder> mFolderList = new ArrayList<>();
    private OnFolderSelectionListener mListener;


    public SBEditFolderListAdapter() {
    }

    public void setFolderSelectionListener(OnFolderSelectionListener listener){
        mListener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb__view_edit_add_to_folder_item, parent, false);
        // The tap handler does not touch the check image; the redraw here is what rebinds rows and
        // shows the new state. It only runs when an outer listener is set, so without one the flag
        // flips but the image stays stale until the row is bound again.
        return new FolderViewHolder(view, new OnFolderSelectionListener() {
            @Override
            public void onFolderSelected(SBFolder sbFolder) {
                if(mListener!= null){
                    mListener.onFolderSelected(sbFolder);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        holder.bind(mFolderList.get(position));
    }


    @Override
    public int getItemCount() {
        return mFolderList.size();
    }

    /**
     * References are copied into the adapter's own list, so later edits to the passed list don't
     * change the rows, but the folder objects are shared.
     */
    public void setFolders(@NonNull List<SBFolder> folders){
        mFolderList.clear();
        mFolderList.addAll(folders);
        notifyDataSetChanged();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Views
         */
        private final TextView mFolderName;
        private final ImageView mFolderCheck;
        private OnFolderSelectionListener mListener;

        private SBFolder mFolder;

        FolderViewHolder(View itemView, OnFolderSelectionListener listener) {
            super(itemView);
            mFolderName = itemView.findViewById(R.id.tvFolderName);
            mFolderCheck = itemView.findViewById(R.id.ivFolderCheck);
            itemView.setOnClickListener(this);
            mListener = listener;
        }

        private void bind(SBFolder folder) {

            mFolder = folder;
            mFolderName.setText(mFolder.getName());

            int colorToApply = ContextCompat.getColor(itemView.getContext(), R.color.sb__folder_select_check_color);
            // The tint is reapplied on every bind; MULTIPLY combines the select colour with the
            // check drawable.
            mFolderCheck.setColorFilter(colorToApply, PorterDuff.Mode.MULTIPLY);
            mFolderCheck.setSelected(mFolder.getIsSelected());
            // The checked or unchecked announcement is sent on every bind, including the rebind
            // that follows a tap.
            AccessibilityUtils.INSTANCE.sendAccessibilityEvent(
                mFolderCheck,
                mFolder.getIsSelected()? R.string.sb__voice_checked : R.string.sb__voice_unchecked
            );
        }

        @Override
        public void onClick(View v) {
            // The model is toggled before the listener is called, so the listener receives the
            // folder already in its new state; mFolder is set by bind, which RecyclerView runs
            // before a row can be tapped.
            mFolder.setIsSelected(!mFolder.getIsSelected());
            AccessibilityUtils.INSTANCE.sendAccessibilityEvent(
                mFolderCheck,
                mFolder.getIsSelected()? R.string.sb__voice_checked : R.string.sb__voice_unchecked
            );
            if(mListener != null){
                mListener.onFolderSelected(mFolder);
            }
        }
    }
}
