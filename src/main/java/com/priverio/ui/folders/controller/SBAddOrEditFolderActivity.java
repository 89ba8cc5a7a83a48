/*
 * Lets the user name a folder and pick its colour from a row of swatch views, then saves it
 * through the folder data provider. The folder passed in the launching intent sets mFolder. That
 * field alone decides the title, which swatch starts checked, the prefilled name, and whether save
 * creates a folder or updates one by id. The swatches act as a single-choice group that onClick
 * keeps in step, and checkedColor reads the choice back when saving. On success a folder-list
 * refresh event is posted, and the server's copy of the folder becomes the result under the same
 * extra key that carried the input.
 */
package com.priverio.ui.folders.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.widget.SBFolderSelectorView;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.events.SBRefreshFolderListEvent;

import app.core.EventBus;

/**
 * Creates a folder, or renames and recolours one, at the receipt server. The saved folder is the
 * activity's result, read with {@link #result(Intent)}.
 */
public class SBAddOrEditFolderActivity extends SBBaseActivity implements View.OnClickListener {
    /**
     * One key carries the folder to edit in and the saved folder back out, so intentForEdit,
     * onSafeCreate and result all depend on it.
     */
    private static final String EXTRA_FOLDER = "EXTRA_FOLDER";

    /**
     * Null means a new folder. It is set only from the launching intent and then serves as the
     * edit-mode flag in onSafeCreate and save.
     */
    private SBFolder mFolder;
    private EditText mName;
    private TextView mError;
    private ViewGroup mColors;
    private FolderDataProvider mFolderDataProvider;

    public static Intent intentForNew(@NonNull Context context) {
        return new Intent(context, SBAddOrEditFolderActivity.class);
    }

    public static Intent intentForEdit(@NonNull Context context, @NonNull SBFolder folder) {
        return new Intent(context, SBAddOrEditFolderActivity.class).putExtra(EXTRA_FOLDER, folder);
    }

    /** The folder saved, from the activity's result. */
    public static SBFolder result(@NonNull Intent intent) {
        return (SBFolder) intent.getSerializableExtra(EXTRA_FOLDER);
    }

    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sb__activity_add_or_edit_folder);
        mFolderDataProvider = UiDaggerWrapper.getComponent().folderDataProvider();
        // With no extra this is null, which puts the screen in create mode.
        mFolder = (SBFolder) getIntent().getSerializableExtra(EXTRA_FOLDER);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(mFolder == null ? R.string.sb__folder_new_title : R.string.sb__folder_edit_title);
        mName = findViewById(R.id.etFolderName);
        mError = findViewById(R.id.tvError);
        mColors = findViewById(R.id.llColors);
        // Every child of llColors is cast to SBFolderSelectorView, so the layout must hold only
        // swatches there.
        for (int i = 0; i < mColors.getChildCount(); i++) {
            SBFolderSelectorView color = (SBFolderSelectorView) mColors.getChildAt(i);
            color.setOnClickListener(this);
            // For a new folder the first swatch is checked. When editing, the swatch whose colour
            // int equals the folder's is checked, and if none matches, none starts checked.
            color.setChecked(mFolder == null ? i == 0 : color.getColor() == mFolder.getColorInt());
        }
        if (mFolder != null) {
            mName.setText(mFolder.getName());
        }
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Swatch taps are told apart from the save button by view type, and any other view given
        // this listener saves.
        if (view instanceof SBFolderSelectorView) {
            // Checks the tapped swatch and unchecks the rest, so at most one is checked.
            for (int i = 0; i < mColors.getChildCount(); i++) {
                ((SBFolderSelectorView) mColors.getChildAt(i)).setChecked(mColors.getChildAt(i) == view);
            }
        } else {
            save();
        }
    }

    private void save() {
        // The name is trimmed, so a name of only spaces counts as empty and shows the
        // required-name error.
        String name = mName.getText().toString().trim();
        if (name.isEmpty()) {
            mError.setText(R.string.sb__folder_name_required);
            return;
        }
        // The mask drops the alpha byte and %06X zero-pads the rest. For example, 0xFF2196F3
        // becomes "2196F3" and 0xFF0000FF becomes "0000FF".
        SBFolder folder = new SBFolder(name, String.format("%06X", checkedColor() & 0xFFFFFF));
        DataProviderCallback<SBFolder> saved = new DataProviderCallback<SBFolder>() {
            @Override
            public void onRetrieved(SBFolder result) {
                EventBus.getDefault().post(new SBRefreshFolderListEvent());
                // The folder the server returned is the result, not the one built locally.
                setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_FOLDER, result));
                finish();
            }

            @Override
            public void onFailed(SBError error) {
                // The activity stays open with the message shown, so the user can edit and save
                // again.
                mError.setText(error.getMessage());
            }
        };
        if (mFolder == null) {
            mFolderDataProvider.createFolder(folder, saved);
        } else {
            // The update is keyed by the original folder's id. The new SBFolder carries only the
            // name and colour.
            mFolderDataProvider.updateFolder(mFolder.getId(), folder, saved);
        }
    }

    private int checkedColor() {
        for (int i = 0; i < mColors.getChildCount(); i++) {
            SBFolderSelectorView color = (SBFolderSelectorView) mColors.getChildAt(i);
            if (color.isChecked()) {
                return color.getColor();
            }
        }
        // Reached only when no swatch is checked, such as an edited folder whose colour matched
        // none of them. The first swatch's colour is then saved.
        return ((SBFolderSelectorView) mColors.getChildAt(0)).getColor();
    }
}
