/*
 * Gives Mod Menu a factory that opens RentaTixConfig's settings screen over the calling screen.
 */
package com.rentatix;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class RentaTixModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> RentaTixConfig.makeScreen(parent);
    }
}
