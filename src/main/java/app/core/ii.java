package app.core;

/**
 * Class metadata annotation of the compiled Kotlin code, under the short name and member names
 * that TransitionTypeMapping gives it.
 */
@interface ii {
    int[] ˎ();

    int ˏ();

    int[] ॱ();
}
