package com.priverio.ui.receipt.controllers.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.priverio.core.image.ImageRetriever;
import com.priverio.rest.model.TopBar;
import com.priverio.ui.R;
import com.priverio.ui.utilities.base.SBBaseActivity;

import javax.inject.Inject;

/**
 * A receipt screen whose toolbar wears the merchant's top bar: its colours, and its logo or text.
 * The layout holds the toolbar, tvToolBarTitle and ivLogo.
 */
public abstract class DisplayToolbarActivity extends SBBaseActivity {

    @Inject
    protected ImageRetriever mImageRetriever;

    private Toolbar mToolbar;

    protected void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** Colours the toolbar from the top bar and, if showLogo and it has one, shows its logo. */
    protected void updateToolbar(TopBar topBar, boolean showLogo) {
        if (topBar == null) {
            return;
        }
        TextView title = findViewById(R.id.tvToolBarTitle);
        ImageView logo = findViewById(R.id.ivLogo);
        if (topBar.getColor() != null) {
            mToolbar.setBackgroundColor(Color.parseColor("#" + topBar.getColor()));
        }
        if (topBar.getTextColor() != null) {
            title.setTextColor(Color.parseColor("#" + topBar.getTextColor()));
        }
        title.setText(topBar.getText());
        if (showLogo && topBar.getImage() != null) {
            logo.setVisibility(View.VISIBLE);
            logo.setContentDescription(topBar.getText());
            mImageRetriever.loadImage(topBar.getImage(), logo, true, true);
        } else {
            logo.setVisibility(View.GONE);
        }
    }

    protected void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tvToolBarTitle)).setText(title);
    }

    protected void disableNavigationIcon() {
        mToolbar.setNavigationIcon(null);
    }
}
