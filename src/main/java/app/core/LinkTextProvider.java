package app.core;

/**
 * A plugin that gives a wallet card's link text; an empty text keeps the card's own.
 */
public interface LinkTextProvider {
    String getLinkText(Card card);
}
