package app.core;

/**
 * Resource ids by the names the external accounts screen gives them.
 */
public final class ResourceIds2 {

    private ResourceIds2() {
    }

    public static final class Layout2 {
        public static final int EXTERNAL_ACCOUNTS = R.layout.external_accounts;
    }

    public static final class Id {
        public static final int accountList = R.id.accountList;
        public static final int indicatorText = R.id.indicatorText;
        public static final int emptyView = R.id.emptyView;
    }
}
