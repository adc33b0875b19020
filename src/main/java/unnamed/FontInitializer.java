package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Makes assets/quicksand.otf the app's sans-serif font, which text views use unless they name
 * another.
 */
public class FontInitializer {
    @SuppressWarnings("unchecked")
    public static void install(Context context) {
        try {
            Typeface quicksand = Typeface.createFromAsset(context.getAssets(), "quicksand.otf");
            Field fontMap = Typeface.class.getDeclaredField("sSystemFontMap");
            fontMap.setAccessible(true);
            ((Map<String, Typeface>) fontMap.get(null)).put("sans-serif", quicksand);
        } catch (Exception e) {
            // The platform's font stays in use.
        }
    }
}
