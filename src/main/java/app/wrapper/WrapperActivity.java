package app.wrapper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的最底层基类（AppCompat）
 */
public abstract class WrapperActivity extends AppCompatActivity {
}
