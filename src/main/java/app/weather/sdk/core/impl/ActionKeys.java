package app.weather.sdk.core.impl;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity of the weather screens. */
public class ActionKeys extends AppCompatActivity {
}
