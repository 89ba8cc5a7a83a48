package app.core;

/**
 * Interface for a plugin that determines the eligibility status of a card.
 */
public interface EligibilityHandler {

    /**
     * Returns true if the Card is eligible.
     *
     * @param data card to check
     * @return whether the card is eligible
     */
    boolean test(Card data);
}
