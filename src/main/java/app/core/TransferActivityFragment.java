/*
 * Shows transfer activity as one list built from two lists that a shared view model fetches:
 * scheduled transfers first, then recent ones. Each arriving list is stored and the whole list is
 * rebuilt, so the order stays scheduled then recent whichever list returns first. A true value
 * from the all-fetch signal starts the recent fetch. Clicking a transfer row opens its detail, and
 * data returned from that detail goes back to the view model.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Transfer activity: the scheduled transfers, then the recent ones, under their headings; a
 * transfer opens its detail.
 */
public class TransferActivityFragment extends MBankNavFragment {
    private TransferActivityViewModel viewModel;
    private ListView listView;
    private TransferList scheduled;
    private TransferList recent;
    /**
     * Holds, position for position, what each list row stands for: a heading string or a Transfer.
     * The click listener uses it to tell transfer rows from headings.
     */
    private final List<Object> rows = new ArrayList<Object>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rows.get(position) instanceof Transfer) {
                    Navigator.openWithArg("transfer.detail", getActivity(), rows.get(position));
                }
            }
        });
        // Scoped to the activity, so fragments of the same activity that ask for this class share
        // one instance and its fetched lists.
        viewModel = new ViewModelProvider(requireActivity()).get(TransferActivityViewModel.class);
        viewModel.getScheduledFetchComplete().observe(this, new Observer<TransferList>() {
            @Override
            public void onChanged(TransferList list) {
                scheduled = list;
                show();
            }
        });
        viewModel.getRecentFetchComplete().observe(this, new Observer<TransferList>() {
            @Override
            public void onChanged(TransferList list) {
                recent = list;
                show();
            }
        });
        viewModel.getAllFetchComplete().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean scheduledDone) {
                // Boolean.TRUE.equals treats null as false, so only an explicit true starts the
                // recent fetch.
                if (Boolean.TRUE.equals(scheduledDone)) {
                    viewModel.callRecentRequest(true);
                }
            }
        });
        viewModel.getAlertEvent().observe(this, new Observer<TransferEvents.AlertEvent>() {
            @Override
            public void onChanged(TransferEvents.AlertEvent alert) {
                // The consumed flag makes each alert show once; a later delivery of the same event
                // object, such as to a recreated view, is skipped.
                if (alert != null && !alert.getConsumed()) {
                    alert.setConsumed(true);
                    showAlertDialogFragment(alert.getTitle(), alert.getMessage(), alert.getButtonText(),
                            new kotlin.jvm.functions.Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return Unit.INSTANCE;
                                }
                            }, null, null);
                }
            }
        });
        viewModel.onLoadTransferActivity();
        return listView;
    }

    /**
     * A headed section for each list that has come back, a row for each of its transfers.
     */
    private void show() {
        rows.clear();
        List<String> texts = new ArrayList<String>();
        // The array order fixes the section order. A list that is still null adds neither its
        // heading nor any rows.
        for (TransferList list : new TransferList[]{scheduled, recent}) {
            if (list != null) {
                String heading = list == scheduled ? viewModel.getScheduled() : viewModel.getRecent();
                rows.add(heading);
                texts.add(heading);
                for (int i = 0; i < list.size(); i++) {
                    Transfer transfer = list.get(i);
                    rows.add(transfer);
                    texts.add(transfer.getToAccountDisplayName() + " " + transfer.getDisplayAmount() + " " + transfer.getDisplayDate());
                }
            }
        }
        // A new adapter is set on each rebuild. The texts and rows lists have the same length and
        // order, so a clicked position indexes both. For example, two scheduled transfers and one
        // recent transfer give five rows: heading, two transfers, heading, one transfer.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, texts));
    }

    @Override
    public void onBackResult(String fromId, Object data) {
        // Only results from the detail screen that carry data are passed on.
        if ("transfer.detail".equals(fromId) && data != null) {
            viewModel.onTransferActivityDetailReturn(data);
        }
    }
}
