package app.home;

import androidx.appcompat.app.AppCompatActivity;

/** The screen the placeholder tab's button opens; it has no content of its own. */
public final class aaa extends AppCompatActivity {
}
