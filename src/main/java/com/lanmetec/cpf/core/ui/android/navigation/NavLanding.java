package com.lanmetec.cpf.core.ui.android.navigation;

import android.app.Activity;

import app.core.History;
import app.core.MenuItem2;
import app.core.NavController;
import app.core.NavigationHelper;
import app.core.PluginRegistry;

/**
 * A landing of the app's navigation (a tab or a "more" row): the path id of the screen it opens
 * (its target, kept as the item's code) and whether it is shown and usable.
 */
public class NavLanding extends MenuItem2 implements History {
    private String requirement;
    private Object payload;

    @Override
    public String getId() {
        return getLabel();
    }

    public void setId(String id) {
        setLabel(id);
    }

    @Override
    public String getTarget() {
        return getCode();
    }

    public void setTarget(String target) {
        setCode(target);
    }

    public void setTargetId(String target) {
        setCode(target);
    }

    @Override
    public String getRootId() {
        return getId();
    }

    @Override
    public String getTargetId() {
        return getTarget();
    }

    public String getPath() {
        return getTarget();
    }

    public void setIcon(String icon) {
        setSummary(icon);
    }

    public boolean isVisible() {
        return isEditable();
    }

    /**
     * The feature the user must be entitled to before the landing opens; null when none.
     */
    public String getRequirement() {
        return requirement;
    }

    public String getContext() {
        return requirement;
    }

    public Object getPayload() {
        return payload;
    }

    /**
     * The localized title, or the title itself when no text has it as key.
     */
    @Override
    public String getDisplayCode() {
        String text = super.getDisplayCode();
        return text != null ? text : getTitle();
    }

    /**
     * Shows the landing in activity's host (its tab) through the navigation controller.
     */
    public Runnable getAction(final Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                PluginRegistry.getInstance().getPlugin(NavController.class).navigateTo(activity, NavLanding.this);
            }
        };
    }

    /**
     * Opens the landing's path as a screen of its own.
     */
    public Runnable createRunnable(final Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                NavigationHelper.openPath(getPath(), activity);
            }
        };
    }
}
