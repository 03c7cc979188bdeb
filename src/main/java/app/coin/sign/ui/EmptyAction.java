package app.coin.sign.ui;

import runtime.KotlinUnit;
import runtime.core.functions.ActionKeys;
import runtime.core.support.LambdaBase;

public final class EmptyAction extends LambdaBase implements ActionKeys {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return KotlinUnit.INSTANCE;
    }

    // Intentionally does nothing.
    public final void invokeVoid() {
    }
}
