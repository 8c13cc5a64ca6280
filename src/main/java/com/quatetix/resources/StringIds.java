package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The strings of the aurora library, under the names its code uses.
 */
public final class StringIds {

	private StringIds() {
	}
}
