/*
 * Fragment that holds the user id and password form and acts as the AuthenticationView that
 * CredentialsPresenter drives. It is created through Companion.newInstance, which stores the flow
 * in the arguments; getFlow reads it back and needs those arguments to be present. Each
 * onCreateView builds a new presenter, runs its signed-off check and wires the sign-on button to
 * read both fields when tapped. The presenter's callbacks land in the loader, dialog and
 * navigation methods, and dialogs are shown through BaseDialogFragment on the parent fragment
 * manager.
 */
package com.lanmetec.mbank.authentication.ui.presentation.creds;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanmetec.cpf.core.event.EventManager;

import app.core.AuthFlow;
import app.core.AuthenticationFlow;
import app.core.AuthenticationView;
import app.core.BaseDialogFragment;
import app.core.FlowType;
import app.core.LocalizedStrings;
import app.core.NavigationHelper;
import app.core.R;
import app.core.UiEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The user id and password form of the sign-on screen, for a normal or a step-up sign-on.
 */
public class FullCredentialsFragment extends Fragment implements AuthenticationView {
    public static final Companion Companion = new Companion();
    private static final String FLOW = "flow";

    private CredentialsPresenter presenter;
    private View signOn;

    public static final class Companion {
        private Companion() {
        }

        public FullCredentialsFragment newInstance(AuthenticationFlow flow) {
            FullCredentialsFragment fragment = new FullCredentialsFragment();
            Bundle args = new Bundle();
            args.putSerializable(FLOW, flow);
            fragment.setArguments(args);
            return fragment;
        }

        public FullCredentialsFragment newInstance(FlowType flow) {
            // Any FlowType other than STEP_UP maps to the normal flow.
            return newInstance(flow == FlowType.STEP_UP ? AuthenticationFlow.STEP_UP : AuthenticationFlow.NORMAL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_full_credentials, container, false);
        presenter = new CredentialsPresenter(this);
        presenter.checkIfUserHasBeenSignedOff(null);
        signOn = view.findViewById(R.id.signOn);
        signOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field texts are read when the button is tapped, not when the view is
                // created, so they hold what the user typed last.
                presenter.signOn(requireActivity(),
                        ((EditText) view.findViewById(R.id.username)).getText().toString(),
                        ((EditText) view.findViewById(R.id.password)).getText().toString());
            }
        });
        return view;
    }

    @Override
    public FlowType getFlow() {
        // Compares the stored value with AuthenticationFlow.STEP_UP. A match gives
        // FlowType.STEP_UP; anything else, including a missing flow entry, gives NORMAL.
        return getArguments().getSerializable(FLOW) == AuthenticationFlow.STEP_UP ? FlowType.STEP_UP : FlowType.NORMAL;
    }

    private void setLoading(boolean loading) {
        // The loading indicator is looked up in the host activity's layout, not this fragment's.
        // When the activity has none, only the button changes.
        View indicator = requireActivity().findViewById(R.id.loading);
        if (indicator != null) {
            indicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // The sign-on button stays disabled while loading, so another tap cannot send a second
        // request until the loader is dismissed.
        signOn.setEnabled(!loading);
    }

    @Override
    public void showLoader() {
        setLoading(true);
    }

    @Override
    public void dismissLoader() {
        setLoading(false);
    }

    private void showMessage(String title, String message, final Function0<Unit> action) {
        // Without an attached activity, no dialog is shown and the action is dropped.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(LocalizedStrings.getString("lang.common.action.ok", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null action, as passed by showDelayedPosAck and
                        // showDelayedErrorMessage, makes OK simply close the dialog.
                        if (action != null) {
                            action.invoke();
                        }
                    }
                });
        BaseDialogFragment.create(builder).show(getParentFragmentManager(), "AUTH_MESSAGE");
    }

    @Override
    public void showErrorMessage(String title, String message, Function0<Unit> action) {
        showMessage(title, message, action);
    }

    @Override
    public void showSignOffErrorMessage(Function0<Unit> action) {
        showMessage(LocalizedStrings.getString("lang.authentication.title.signOff", "Signed Off"),
                LocalizedStrings.getString("lang.authentication.message.signOff", "You have been signed off."), action);
    }

    @Override
    public void showDelayedPosAck(String message) {
        // A null title gives a dialog that shows only the message.
        showMessage(null, message, null);
    }

    @Override
    public void showDelayedErrorMessage(String message) {
        showMessage(LocalizedStrings.getString("lang.common.label.error", "Error"), message, null);
    }

    /**
     * Unlike showMessage, this uses requireActivity, so it throws an IllegalStateException when
     * the fragment is detached. onYes must be non-null, while onNo may be null.
     */
    @Override
    public void show(String title, String message, final Function0<Unit> onYes, final Function0<Unit> onNo,
                     Function0<Unit> onCancel, String yes, String no) {
        BaseDialogFragment.create(new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onYes.invoke();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onNo != null) {
                            onNo.invoke();
                        }
                    }
                })).show(getParentFragmentManager(), "AUTH_QUESTION");
    }

    @Override
    public void cancelStep(AuthFlow.AuthStep step) {
        // cancelStep and finishAuthenticationFlow do the same thing: they finish the navigation
        // flow first and then the step-up for the given step.
        NavigationHelper.finishFlow(getActivity());
        AuthFlow.finishStepUp(step, getActivity());
    }

    @Override
    public void finishAuthenticationFlow(AuthFlow.AuthStep step, String flowId) {
        NavigationHelper.finishFlow(getActivity());
        AuthFlow.finishStepUp(step, getActivity());
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        signOn.setEnabled(enabled);
    }

    @Override
    public void enableCancelButton(boolean enabled) {
    }

    @Override
    public void navigateBack(String path) {
        // navigateBack launches the path while navigate opens it, and both go through
        // NavigationHelper with the current activity.
        NavigationHelper.launchPath(path, getActivity());
    }

    @Override
    public void navigate(String path) {
        NavigationHelper.openPath(path, getActivity());
    }

    @Override
    public void setRootVisibility(boolean visible) {
        // INVISIBLE is used rather than GONE, so the hidden form keeps its space in the layout.
        getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void launch(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void notifyAuthenticationUIEvent(String eventName) {
        UiEvent event = new UiEvent();
        event.setActivity(getActivity());
        event.setEventName(eventName);
        // The event is fired on the event manager's uiEventManager channel, with the activity
        // attached for its listeners.
        EventManager.getInstance().fireEvent("uiEventManager", event);
    }
}
