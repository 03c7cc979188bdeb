/*
 * An activity base whose onCreate runs a fixed sequence. The subclass hook onPreCreate runs before
 * super.onCreate; then the subclass builds the binding, its root becomes the content view, and
 * onContentViewCreated receives the binding and the saved state.
 */
package org2.core.ActionKeys.ActionKeys;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** An activity whose content is a ViewBinding: onPreCreate, then the binding, then onContentViewCreated. */
public abstract class BaseSplashAct<T extends ViewBinding> extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so work that must come before the activity's own creation
        // goes in this hook; by default it does nothing.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        T binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onContentViewCreated(binding, savedInstanceState);
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public abstract T onCreateViewBinding(LayoutInflater inflater);

    public abstract void onContentViewCreated(T binding, Bundle savedInstanceState);
}
