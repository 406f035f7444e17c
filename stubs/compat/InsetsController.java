// Stand-in: alias of androidx.core.view.WindowInsetsControllerCompat under the renamed name
// compat.InsetsController (impl is the compat controller, whose hide(int) is called)
package compat;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsController {
    public final WindowInsetsControllerCompat impl;

    public InsetsController(WindowInsetsControllerCompat impl) {
        this.impl = impl;
    }
}
