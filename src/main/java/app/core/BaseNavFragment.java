/*
 * Gives a path's screen a toolbar bound from its own layout and a loading flag kept in a view
 * model. onCreate watches that flag and shows or hides the host activity's R.id.loading view, so
 * subclasses drive the indicator through showLoading and hideLoading. configureCustomToolbar must
 * run before the set... methods can take effect: it fills the three toolbar fields, and each
 * setter does nothing while its field is null. Alerts and error dialogs go through the parent
 * fragment manager.
 */
package app.core;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

/**
 * A path's screen: its toolbar (cancel, title, continue) inside its own layout, and a busy state
 * its host shows as a progress indicator.
 */
public class BaseNavFragment extends BaseFragment2 {
    protected TextView cancelView;
    protected TextView continueView;
    protected TextView titleTextView;
    private MBankNavFragmentViewModel navViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is null while the fragment is detached, and a host layout without
        // R.id.loading also gives null; in either case the change is ignored.
        getMBankNavViewModel().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                View indicator = getActivity() == null ? null : getActivity().findViewById(R.id.loading);
                if (indicator != null) {
                    indicator.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Scoped to this fragment, so each screen keeps its own loading state; a subclass can override
     * this to return a model of another scope.
     */
    protected MBankNavFragmentViewModel onCreateViewModel() {
        return new ViewModelProvider(this).get(MBankNavFragmentViewModel.class);
    }

    /**
     * Built on first use and cached, so onCreateViewModel runs once per fragment instance and
     * every later caller, the observer in onCreate included, shares one model.
     */
    public MBankNavFragmentViewModel getMBankNavViewModel() {
        if (navViewModel == null) {
            navViewModel = onCreateViewModel();
        }
        return navViewModel;
    }

    public void configureCustomToolbar(View view) {
        configureCustomToolbar(view, true);
    }

    /**
     * Binds the toolbar in view: the screen's title, and cancel (going back) when showCancel.
     */
    public void configureCustomToolbar(View view, boolean showCancel) {
        // Each lookup gives null when the layout lacks that id, which is why every setter below
        // checks its field first.
        cancelView = view.findViewById(R.id.toolbar_cancel);
        continueView = view.findViewById(R.id.toolbar_continue);
        titleTextView = view.findViewById(R.id.toolbar_title);
        if (titleTextView != null && getNavTarget() != null) {
            titleTextView.setText(getNavTarget().getTitle());
        }
        if (cancelView != null) {
            cancelView.setText(Localizer.get("lang.common.action.cancel", "Cancel"));
            cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the activity's back handling, which in BaseNavigationActivity
                    // lets a ToolbarContract screen consume the press before the path is left.
                    getActivity().onBackPressed();
                }
            });
        }
        // Continue only gets its label here; clicking it does nothing until
        // setContinueOnClickListener is called.
        if (continueView != null) {
            continueView.setText(Localizer.get("lang.common.action.continue", "Continue"));
        }
    }

    /**
     * Binds the toolbar of id within parent, as configureCustomToolbar(View, boolean).
     */
    public void configureCustomToolbar(int toolbarId, View parent, boolean showCancel) {
        // parent must contain a view with toolbarId, since the overload called looks up the
        // toolbar's parts inside that view.
        configureCustomToolbar(parent.findViewById(toolbarId), showCancel);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        if (cancelView != null) {
            cancelView.setOnClickListener(listener);
        }
    }

    public void setContinueOnClickListener(View.OnClickListener listener) {
        if (continueView != null) {
            continueView.setOnClickListener(listener);
        }
    }

    public void setCancelText(String text) {
        if (cancelView != null) {
            cancelView.setText(text);
        }
    }

    public void setContinueText(String text) {
        if (continueView != null) {
            continueView.setText(text);
        }
    }

    public void setTitleVisibility(int visibility) {
        if (titleTextView != null) {
            titleTextView.setVisibility(visibility);
        }
    }

    /**
     * The app's toolbar shows no logo: there is nothing to show or hide.
     */
    public void setLogoVisibility(int visibility) {
    }

    public void setCancelVisibility(int visibility) {
        if (cancelView != null) {
            cancelView.setVisibility(visibility);
        }
    }

    public void setContinueVisibility(int visibility) {
        if (continueView != null) {
            continueView.setVisibility(visibility);
        }
    }

    /**
     * An alert whose confirm and cancel buttons run their actions; no cancel button without a
     * cancel label.
     */
    public void showAlertDialogFragment(String title, String message, String confirmLabel, final Function0<Unit> onConfirm,
                                        String cancelLabel, final Function0<Unit> onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.invoke();
                    }
                });
        // With a null cancelLabel no negative button is added, so onCancel is never invoked and
        // may be null, as BaseScreen.showAlert passes it.
        if (cancelLabel != null) {
            builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancel.invoke();
                }
            });
        }
        // commitAllowingStateLoss lets the alert be added even after the activity saved its state,
        // but such an alert can then be lost when the activity is recreated.
        getParentFragmentManager().beginTransaction().add(BaseDialogFragment.newInstance(builder), "ALERT_DIALOG")
                .commitAllowingStateLoss();
    }

    /**
     * The message, or else the error's own, in an error dialog.
     */
    public void showErrorDialogFragment(Exception exception, String message) {
        // With a null message the exception supplies the text, so exception may be null only when
        // message is given.
        MessageDialogs.showErrorDialog(getActivity(), getParentFragmentManager(),
                message != null ? message : exception.getMessage());
    }
}
