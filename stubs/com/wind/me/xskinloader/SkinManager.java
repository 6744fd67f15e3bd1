/*
 * Plain stand-in for the XSkinLoader skin engine, which no reachable registry serves: it only
 * remembers which skin file is current and restyles no view.
 */
package com.wind.me.xskinloader;

import java.io.File;

public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private File skin;

    public static SkinManager get() {
        return INSTANCE;
    }

    /** Takes the skin file at that path as the current skin when the file exists. */
    public void loadSkin(String skinPath) {
        File file = new File(skinPath);
        if (file.exists()) {
            skin = file;
        }
    }

    public void restoreToDefaultSkin() {
        skin = null;
    }
}
