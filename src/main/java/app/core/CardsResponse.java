package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet service's answer: the user's cards, in the order they show.
 */
public class CardsResponse {
    private List<Card> cards;

    public List<Card> getCards() {
        return cards == null ? new ArrayList<Card>() : cards;
    }
}
