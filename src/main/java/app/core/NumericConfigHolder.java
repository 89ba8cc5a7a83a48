package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u0018\u0010\u000b\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\b\u0010\u0016\u001a\u00020\u0014H\u0016J\b\u0010\u0017\u001a\u00020\u0014H\u0016J\b\u0010\u0018\u001a\u00020\u0014H\u0016J\b\u0010\u0019\u001a\u00020\u0014H\u0016J\b\u0010\u001a\u001a\u00020\u0014H\u0016J\u0006\u0010\u001b\u001a\u00020\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.¢\u0006\u0002\n\u0000R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086.¢\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e¨\u0006\u001c"}, d2 = {"Lcom/lanmetec/cpf/core/ui/android/debugdrawer/configuration/NumericConfigAction;", "Lcom/lanmetec/cpf/core/ui/android/debugdrawer/configuration/ConfigAction;", "property", "Lcom/lanmetec/cpf/core/ui/android/debugdrawer/configuration/DevProperty;", "(Lcom/lanmetec/cpf/core/ui/android/debugdrawer/configuration/DevProperty;)V", "numEditView", "Landroid/widget/EditText;", "getProperty", "()Lcom/lanmetec/cpf/core/ui/android/debugdrawer/configuration/DevProperty;", "view", "Landroid/view/View;", "getView", "()Landroid/view/View;", "setView", "(Landroid/view/View;)V", "inflater", "Landroid/view/LayoutInflater;", "parent", "Landroid/widget/LinearLayout;", "onClosed", "", "onOpened", "onPause", "onRefresh", "onResume", "onStart", "onStop", "refresh", "cpf-core-ui-android_release"})
public final class NumericConfigHolder implements ConfigAction {
    private EditText numEditView;
    @org.jetbrains.annotations.NotNull()
    public android.view.View view;
    @org.jetbrains.annotations.NotNull()
    private final DevProperty property;
    
    @org.jetbrains.annotations.NotNull()
    public final DevProperty getProperty() {
        return property;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getView() {
        return view;
    }
    
    public final void setView(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        this.view = view;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.View getView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.NotNull()
    android.widget.LinearLayout parent) {
        View inflated = inflater.inflate(R.layout.config_numeric, (ViewGroup) parent, false);
        view = inflated;
        numEditView = (EditText) view.findViewById(R.id.num_edit_text);
        TextView label = (TextView) view.findViewById(R.id.num_label);
        label.setText(property.getLabel());
        numEditView.setId(ViewCompat.generateViewId());
        numEditView.setText(property.getValue().toString());
        numEditView.addTextChangedListener(new TextWatcher() {
            @java.lang.Override()
            public void onTextChanged(@org.jetbrains.annotations.Nullable()
            CharSequence sequence, int start, int before, int count) {
                // Empty or blank input resets the property to zero
                if (sequence == null || StringsKt.isBlank(sequence)) {
                    getProperty().setValue(Integer.valueOf(0));
                    return;
                }
                DevProperty target = getProperty();
                DevProperty.NumberType type = getProperty().getType();
                Number number;
                try {
                switch (type) {
                    case INT:
                        number = Integer.parseInt(sequence.toString());
                        break;
                    case LONG:
                        number = Long.parseLong(sequence.toString());
                        break;
                    case FLOAT:
                        number = Float.parseFloat(sequence.toString());
                        break;
                    case DOUBLE:
                        number = Double.parseDouble(sequence.toString());
                        break;
                    default:
                        number = Double.parseDouble(sequence.toString());
                        break;
                }
                } catch (NumberFormatException e) {
                    // Partial input such as "-" or "." is not a number yet
                    return;
                }
                target.setValue(number);
            }
            
            @java.lang.Override()
            public void afterTextChanged(@org.jetbrains.annotations.Nullable()
            Editable editable) {
            }
            
            @java.lang.Override()
            public void beforeTextChanged(@org.jetbrains.annotations.Nullable()
            CharSequence sequence, int start, int count, int after) {
            }
        });
        return view;
    }
    
    public final void refresh() {
        numEditView.setText(property.getValue().toString());
    }
    
    @java.lang.Override()
    public void onResume() {
        refresh();
    }
    
    @java.lang.Override()
    public void onStart() {
        refresh();
    }
    
    @java.lang.Override()
    public void onRefresh() {
        refresh();
    }
    
    @java.lang.Override()
    public void onPause() {
    }
    
    @java.lang.Override()
    public void onStop() {
    }
    
    @java.lang.Override()
    public void onOpened() {
    }
    
    @java.lang.Override()
    public void onClosed() {
    }
    
    public NumericConfigHolder(@org.jetbrains.annotations.NotNull()
    DevProperty property) {
        super();
        this.property = property;
    }
}
