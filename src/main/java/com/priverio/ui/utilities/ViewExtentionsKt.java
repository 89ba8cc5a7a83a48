package com.priverio.ui.utilities;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = {"\u0000\u0014\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0002\u001a\u0019\u0010\u0000\u001a\u00020\u0001*\u00020\u00022\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004¢\u0006\u0002\u0010\u0005¨\u0006\u0006"},
        d2 = {"setVisibility", "", "Landroid/view/View;", "isVisible", "", "(Landroid/view/View;Ljava/lang/Boolean;)V", "sensibill-sdk-ui_release"}
)
public final class ViewExtentionsKt {
    public static final void setVisibility(@NotNull View $this$setVisibility, @Nullable Boolean isVisible) {
        byte visibility;
        if (Intrinsics.areEqual(isVisible, true)) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        $this$setVisibility.setVisibility(visibility);
    }
}
