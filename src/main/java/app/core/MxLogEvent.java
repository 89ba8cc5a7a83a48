package app.core;

import com.lanmetec.cpas.activity.model.Activity;

import java.util.Collections;

/**
 * A personal finance activity to log: the activity under the feature's package as its domain.
 */
public class MxLogEvent extends Activity {

    public MxLogEvent(String event) {
        super(event);
    }

    public void setPackageName(String packageName) {
        setDomain(packageName);
    }

    public void addError(String productId, int code, String message) {
        addErrors(Collections.singletonList(new Error(productId, code, message)));
    }
}
