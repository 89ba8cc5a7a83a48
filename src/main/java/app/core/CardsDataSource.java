package app.core;

/**
 * Where the wallet's cards come from.
 */
public interface CardsDataSource {
    CardsResponse fetchCards(CardsRequest request);
}
