package com.priverio.ui.receipt.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.priverio.rest.model.ReceiptCategory;
import com.priverio.ui.utilities.CategoriesHelper;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses receipt categories from the SDK's own list; Back hands the checked ones back.
 */
public class SBCategoryChooserActivity extends SBBaseActivity {

    private static final String INTENT_ARGUMENT_MULTI_SELECT = "INTENT_ARGUMENT_MULTI_SELECT";
    private static final String INTENT_ARGUMENT_SELECTED = "INTENT_ARGUMENT_SELECTED";
    private static final String INTENT_RESULT_SELECTED = "INTENT_RESULT_SELECTED";
    private static final String INTENT_RESULT_TOTAL = "INTENT_RESULT_TOTAL";

    private final List<String> mCodes = new ArrayList<>();
    private ListView mList;

    public static Intent newIntent(@NonNull Context context, boolean multiSelect, List<ReceiptCategory> selected) {
        Intent intent = new Intent(context, SBCategoryChooserActivity.class);
        intent.putExtra(INTENT_ARGUMENT_MULTI_SELECT, multiSelect);
        intent.putExtra(INTENT_ARGUMENT_SELECTED, (Serializable) selected);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static List<ReceiptCategory> getSelectedCategoriesFrom(Intent intent) {
        return (List<ReceiptCategory>) intent.getSerializableExtra(INTENT_RESULT_SELECTED);
    }

    public static int getTotalDisplayedItemsCountFrom(Intent intent) {
        return intent.getIntExtra(INTENT_RESULT_TOTAL, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSafeCreate(Bundle savedInstanceState) {
        mCodes.addAll(CategoriesHelper.INSTANCE.getLocalCategories().keySet());
        List<String> names = new ArrayList<>();
        for (String code : mCodes) {
            names.add(CategoriesHelper.INSTANCE.getCategoryNameByCode(this, code));
        }
        mList = new ListView(this);
        mList.setId(android.R.id.list);
        mList.setChoiceMode(getIntent().getBooleanExtra(INTENT_ARGUMENT_MULTI_SELECT, false)
                ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        List<ReceiptCategory> selected = (List<ReceiptCategory>) getIntent().getSerializableExtra(INTENT_ARGUMENT_SELECTED);
        if (selected != null) {
            for (ReceiptCategory category : selected) {
                mList.setItemChecked(mCodes.indexOf(category.getCode()), true);
            }
        }
        setContentView(mList);
    }

    @Override
    public void onBackPressed() {
        ArrayList<ReceiptCategory> selected = new ArrayList<>();
        for (int i = 0; i < mCodes.size(); i++) {
            if (mList.isItemChecked(i)) {
                selected.add(new ReceiptCategory(mCodes.get(i), true));
            }
        }
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(INTENT_RESULT_SELECTED, selected)
                .putExtra(INTENT_RESULT_TOTAL, mCodes.size()));
        finish();
    }
}
