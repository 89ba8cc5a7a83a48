package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The wallet: the user's cards from the wallet service, each shown only when the eligibility
 * handler registered under its id allows it, with the link text of the link-text handler of that
 * id when it gives one. A tap opens the card's path once that path has a screen.
 */
public class WalletFragment extends MBankNavFragment {
    private ArrayAdapter<Card> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.landing_list_fragment, container, false);
        adapter = new ArrayAdapter<Card>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Card card = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(card.getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(linkText(card));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position).getPath();
                if (path != null && PluginRegistry.getInstance().hasPluginId(NavTarget.class, path)) {
                    NavigationHelper.openPath(path, getActivity());
                }
            }
        });
        load();
        return list;
    }

    private void load() {
        getMBankNavViewModel().showLoading();
        new CallableTask<CardsResponse>(new Callable<CardsResponse>() {
            @Override
            public CardsResponse call() {
                return new WalletCardsClient().fetchCards(new CardsRequest(AppUtils.getOrgCode(), Locale.getDefault().toString()));
            }
        }, new Callback2<CardsResponse>() {
            @Override
            public void onSuccess(CardsResponse response) {
                getMBankNavViewModel().hideLoading();
                adapter.clear();
                adapter.addAll(eligible(response == null ? new ArrayList<Card>() : response.getCards()));
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideLoading();
                ActivityUtils.handleError(e, getActivity(), null);
            }
        }).execute();
    }

    /** The cards whose eligibility handler, if any, accepts them. */
    static List<Card> eligible(List<Card> cards) {
        List<Card> shown = new ArrayList<Card>();
        for (Card card : cards) {
            EligibilityHandler handler = PluginRegistry.getInstance().getPluginById(EligibilityHandler.class, card.getId());
            if (handler == null || handler.test(card)) {
                shown.add(card);
            }
        }
        return shown;
    }

    /** The link-text handler's text for the card, or the card's own when it gives none. */
    static String linkText(Card card) {
        LinkTextProvider provider = PluginRegistry.getInstance().getPluginById(LinkTextProvider.class, card.getId());
        String text = provider == null ? null : provider.getLinkText(card);
        return text == null || text.isEmpty() ? card.getLinkText() : text;
    }
}
