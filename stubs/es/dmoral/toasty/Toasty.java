// Stand-in for Toasty (es.dmoral.toasty), which no registry serves: a plain Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class Toasty {
    @CheckResult
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    @CheckResult
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
