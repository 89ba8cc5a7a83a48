/*
 * Lists the landings built for the current flow and, on tap, runs the tapped landing through an
 * access check before acting on it. The action branches on the landing's concrete type. Action and
 * deferred landings run their own runnable. Extension landings open their path with a shared
 * tracker argument. Both argument landing types open their path with their argument. Any other
 * landing runs its default runnable.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * A list view that responds to tap events by invoking landings.
 */
public class LandingListFragment extends AccountListFragment2 {

    /**
     * Created in onCreateView and read by the click listener to map a tapped position to its
     * landing.
     */
    private AccountListAdapter3 adapter2;

    /** Argument passed when opening an extension landing */
    private ExtensionRecord tracker = new ExtensionRecord();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the fragment for options menu callbacks.
        setHasOptionsMenu(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout and set up the list
        final View view = inflater.inflate(ResourceIds4.LayoutIds.landing_list_fragment, container, false);
        final ListView listView = (ListView) view.findViewById(ResourceIds4.AppResId.landing_list);
        // Items are built once from AmountStore.getFlow() when the view is created. A later flow
        // change is not shown until the view is created again.
        adapter2 = new AccountListAdapter3(this.getActivity(), buildAccountItems(AmountStore.getFlow()));
        listView.setAdapter(adapter2);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                        // Invoke the landing once access has been checked
                        final NavLanding selected = (NavLanding) adapter2.getItemAt(position);
                        // The navigation is wrapped in a Runnable so AccessManager decides whether
                        // and when it runs.
                        final Runnable action =
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first matching instanceof check wins, so reordering
                                        // the branches changes which one handles a landing that
                                        // extends more than one of these types.
                                        if (selected instanceof ActionLanding) {
                                            ((ActionLanding) selected).createRunnable(getActivity()).run();
                                        } else if (selected instanceof ExtensionLanding) {
                                            // One tracker instance is reused for every tap, and
                                            // its extension id and id are overwritten each time
                                            // before it is passed along.
                                            tracker.setExtensionId(((ExtensionLanding) selected).getExtensionId());
                                            tracker.setId(selected.getId());
                                            // Opens with the tracker as the argument and a null
                                            // tag.
                                            Navigator.openPathWithArgAndTag(selected.getPath(), getActivity(), tracker, null);
                                        } else if (selected instanceof ArgLanding) {
                                            final ArgLanding arg = (ArgLanding) selected;
                                            Navigator.openPathWithArg(selected.getPath(), getActivity(), arg.getArg());
                                        } else if (selected instanceof SecondaryArgLanding) {
                                            final SecondaryArgLanding arg = (SecondaryArgLanding) selected;
                                            Navigator.openPathWithArg(selected.getPath(), getActivity(), arg.getArg());
                                        } else if (selected instanceof DeferredNavLanding) {
                                            final DeferredNavLanding deferred = (DeferredNavLanding) selected;
                                            // The deferred landing is marked initialized before
                                            // its runnable is created and run.
                                            deferred.setInitialized(true);
                                            deferred.createRunnable(getActivity()).run();
                                        } else {
                                            selected.createRunnable(getActivity()).run();
                                        }
                                    }
                                };

                        // Passes the landing's requirement with the current activity, and the
                        // action runs only through this check.
                        AccessManager.getInstance().checkAccess(selected.getRequirement(), getActivity(), action);
                    }
                }
        );

        return view;
    }
}
