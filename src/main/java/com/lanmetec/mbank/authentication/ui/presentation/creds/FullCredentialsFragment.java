package com.lanmetec.mbank.authentication.ui.presentation.creds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.AuthenticationFlow;
import app.core.R;

/**
 * The user id and password form of the sign-on screen, for a normal or a step-up sign-on.
 */
public class FullCredentialsFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private static final String FLOW = "flow";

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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_credentials, container, false);
    }
}
