/*
 * Names int identifiers for boolean resources as static final constants, which the compiler
 * inlines into any class that reads them.
 */
package com.quatetix.resources;

public final class BoolResources {
        /**
         * Common <code>bool</code> resources.
         */
        public static final int aurora_action_bar_expanded_action_views_exclusive = 0x7f0c0002;
        /**
         * Declared out of numeric order: 0x7f0c0006 comes before 0x7f0c0004 and 0x7f0c0005.
         */
        public static final int config_wimaxEnabled = 0x7f0c0006;
        public static final int config_automatic_brightness_available = 0x7f0c0004;
        public static final int config_alwaysUseCdmaRssi = 0x7f0c0005;

        public static final int aurora_preferences_prefer_dual_pane = 0x7f0c0000;

        public static final int aurora_action_bar_embed_tabs = 0x7f0c0001;

        public static final int aurora_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0003;
}
