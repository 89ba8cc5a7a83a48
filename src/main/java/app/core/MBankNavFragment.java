package app.core;

/**
 * A path's screen of the banking app.
 */
public class MBankNavFragment extends BaseNavFragment {
}
