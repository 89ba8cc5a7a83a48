package app.core;

/**
 * The signed-on user's credit score: whether the user is enrolled, the score, its rating (a
 * CreditScoreLangs label key's last word) and its colour, a name such as GREEN or a "#RRGGBB" code.
 */
public class CreditScoreResponse {
    boolean enrolled;
    String score;
    String rating;
    String color;
}
