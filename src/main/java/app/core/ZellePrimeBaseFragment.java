package app.core;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CompilerMetadata(signatures = {"Lcom/lanmetec/mbank/zelleprime/ui/ZellePrimeBaseFragment;", "Lcom/lanmetec/mbank/app/ui/support/view/navigation/MBankNavFragment;", "()V", "formatHelper", "Lcom/lanmetec/mbank/zelleprime/ui/util/ZellePrimeFormatHelper;", "getFormatHelper", "()Lcom/lanmetec/mbank/zelleprime/ui/util/ZellePrimeFormatHelper;", "setFormatHelper", "(Lcom/lanmetec/mbank/zelleprime/ui/util/ZellePrimeFormatHelper;)V", "isPaused", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "mbank-zelleprime-ui_release"}, strings = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u000f\u001a\u00020\fH\u0016J\b\u0010\u0010\u001a\u00020\fH\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", kind = 1, version = {1, 0, 3}, flags = {1, 1, 15})
public abstract class ZellePrimeBaseFragment extends MBankNavFragment {
    private boolean isPaused;
    private HashMap _$_findViewCache;

    @NotNull
    protected FormatHelper formatHelper;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @NotNull
    protected final FormatHelper getFormatHelper() {
        FormatHelper formatHelper = this.formatHelper;
        if (formatHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatHelper");
        }
        return formatHelper;
    }

    protected final void setFormatHelper(@NotNull FormatHelper formatHelper) {
        Intrinsics.checkParameterIsNotNull(formatHelper, "<set-?>");
        this.formatHelper = formatHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.formatHelper = new FormatHelper();
    }

    @Override
    public void onPause() {
        this.isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }
}
