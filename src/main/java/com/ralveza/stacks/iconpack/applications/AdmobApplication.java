/*
 * Gives BaseApplication this app's drawable resource class and a Settings object with the primary,
 * secondary and tertiary options all on and STYLE_4 selected.
 */
package com.ralveza.stacks.iconpack.applications;

import com.ralveza.stacks.iconpack.R;

public class AdmobApplication extends BaseApplication {

    @Override
    public Class getDrawableClass() {
        return R.drawable.class;
    }

    @Override
    public Settings createSettings() {
        Settings settings = new Settings();
        settings.setPrimaryOption(true);
        settings.setSecondaryOption(true);
        settings.setTertiaryOption(true);
        settings.setStyle(Style.STYLE_4);

        return settings;
    }

}
