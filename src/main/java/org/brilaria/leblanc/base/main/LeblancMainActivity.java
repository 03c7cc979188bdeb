/*
 * Hosts a Screen loaded through ServiceLoader and forwards its lifecycle and view-binding
 * callbacks to it, so the Screen builds and drives the UI. The Screen is made in the constructor
 * with a provider that hands back this activity, which lets the Screen reach the activity for
 * resources, fragments and content views.
 */
package org.brilaria.leblanc.base.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Optional;

import org2.core.ActionKeys.ActionKeys.BaseSplashAct;
import org2.ActionKeys.ids.BaseFragment;

public class LeblancMainActivity<T extends ViewBinding> extends BaseSplashAct<T> {

    @NonNull
    public final Screen<T> screen;

    /**
     * Construction fails with IllegalStateException unless exactly one Screen.Factory is
     * registered, because Screen.create loads the factory right away.
     */
    public LeblancMainActivity() {
        screen = Screen.create(this::wrapActivity);
    }

    private Optional wrapActivity() {
        return Optional.of(this);
    }

    @Override
    public void onDestroy() {
        // Lifecycle overrides here call super before the Screen, so the Screen acts after the base
        // activity has handled the event.
        super.onDestroy();
        screen.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        screen.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        screen.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        screen.onStart();
        // These run on every start, after the Screen's own onStart.
        BaseFragment.init();
        BaseFragment.reportCrash();
    }

    @Override
    public void onStop() {
        super.onStop();
        screen.onStop();
    }

    @NonNull
    @Override
    public T onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return screen.onCreateViewBinding(inflater);
    }

    @Override
    public void onPreCreate(@Nullable Bundle savedInstanceState) {
        // Unlike the lifecycle overrides, this makes no super call, so only the Screen receives
        // the saved state here.
        screen.onPreCreate(savedInstanceState);
    }

    @Override
    public void onContentViewCreated(@NonNull T binding, @Nullable Bundle savedInstanceState) {
        screen.onContentViewCreated(binding, savedInstanceState);
    }

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, LeblancMainActivity.class);
        context.startActivity(intent);
    }
}
