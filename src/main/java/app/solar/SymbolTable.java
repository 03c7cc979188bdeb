package app.solar;

import java.util.LinkedHashMap;
import java.util.Map;

/** The solar terms the list shows, by name: each term's row (name, text, button text, icon). */
public final class SymbolTable {
    public static final Map<String, PromotionSlot> symbolTable = new LinkedHashMap<>();

    static {
        for (int i = 0; i < ConfigPrefsWatcher.NAMES.length; i++) {
            String name = ConfigPrefsWatcher.NAMES[i];
            symbolTable.put(name, new PromotionSlot(name, "", "", R.drawable.home_tab_icon_on));
        }
    }
}
